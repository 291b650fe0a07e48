/*
 * Covers recommending a customer: the form with its field checks and wheel pickers, the shop list
 * with its choice limits, the review screen for chosen shops, the submit, and the shortcut from a
 * store page. Tests move between screens by reading the logged start intent through follow or
 * started. For results, they build the child by hand and call receiveResult. Pickers, confirm
 * dialogs and popups are found as the latest ones the shadows recorded, so each helper acts right
 * after the click that opens them. What a submit saved is read back from the backend with
 * myClients.
 */
package com.quasavio.allpeoplecustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasavio.allpeoplecustomer.model.entity.CategoryLabel;
import com.quasavio.allpeoplecustomer.model.entity.RecommendParams;
import com.quasavio.allpeoplecustomer.model.entity.ShopBean;
import com.quasavio.allpeoplecustomer.view.activity.ChooseShopActivity;
import com.quasavio.allpeoplecustomer.view.activity.MyCustomerActivity;
import com.quasavio.allpeoplecustomer.view.activity.RecommendActivity;
import com.quasavio.allpeoplecustomer.view.activity.RecommendShopListActivity;
import com.quasavio.allpeoplecustomer.view.activity.StoreActivity;
import com.quasavio.allpeoplecustomer.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Recommending a customer (form, pickers, shop choice rules, review, submit, from a store page). */
public class RecommendTest extends AppTestBase {

  /**
   * Full path: a filled form opens the shop list with the form data, two shops are chosen and
   * submitted, and then the list and the form both close.
   */
  @Test
  public void recommendToChosenShopsLandsInMyCustomers() {
    int userId = loggedIn("13811110001").getId();
    RecommendActivity form = open(RecommendActivity.class, null);
    fillForm(form, "王芳");
    click(form, R.id.bt_submit);
    RecommendShopListActivity list = follow(form, RecommendShopListActivity.class);
    ListView shops = list.findViewById(R.id.lv_data);
    await(() -> shops.getAdapter().getCount() == 15);

    // Choosing shops 1 and 5 gives a count of 2 out of the limit of 10.
    choose(list, 1);
    choose(list, 5);
    assertEquals("已选择店铺(2/10)", text(list, R.id.recommendShopListChoose));
    assertEquals(-1, position(shops, 1)); // a chosen shop leaves the list

    click(list, R.id.tv_recommend_shops_sure);
    awaitToast("推荐成功");
    assertTrue(list.isFinishing());
    assertTrue(form.isFinishing()); // closed on MyState.CLOSE_ACTIVITY

    // One client record is stored for each chosen shop, and every record carries the values
    // fillForm picked.
    JsonArray stored = myClients(userId, 0);
    assertEquals(2, stored.size());
    for (int i = 0; i < stored.size(); i++) {
      JsonObject c = stored.get(i).getAsJsonObject();
      assertEquals("王芳", c.get("client_name").getAsString());
      assertEquals("90-120㎡", c.get("area").getAsString());
      assertEquals("装修中--油漆阶段", c.get("stage").getAsString());
      assertEquals("中式", c.get("style").getAsString());
      assertEquals("经济型", c.get("grade").getAsString());
    }
    // After the submit the list starts the customer screen. Both rows show the client and the
    // pending status, and the shops may come in either order.
    MyCustomerActivity mine = follow(list, MyCustomerActivity.class);
    ListView rows = mine.findViewById(R.id.lv_data);
    await(() -> rows.getAdapter().getCount() == 2);
    List<String> shopNames = new ArrayList<>();
    for (int i = 0; i < 2; i++) {
      View row = row(rows, i);
      assertEquals("王芳", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
      assertEquals("待审核", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
      shopNames.add(((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString());
    }
    assertTrue(shopNames.contains("锦城装饰") && shopNames.contains("川西建材市场"));
  }

  /**
   * Each submit names the first missing or wrong field, in the order name, phone, community, area,
   * stage, style, grade.
   */
  @Test
  public void formChecksFieldsInOrderAndPickersFillThem() {
    loggedIn("13811110002");
    RecommendActivity form = open(RecommendActivity.class, null);
    submitExpecting(form, "请输入客户姓名");
    type(form, R.id.edit_name, "李雷");
    submitExpecting(form, "请输入客户电话");
    // Ten digits get past the empty check but fail the format check.
    type(form, R.id.edit_phone, "1371234567");
    submitExpecting(form, "电话号码格式不正确");
    type(form, R.id.edit_phone, "13712345678");
    submitExpecting(form, "请输入客户小区");
    type(form, R.id.edit_village, "阳光小区");
    submitExpecting(form, "请选择装修面积");
    // Index 2 of the area wheel gives 90-120㎡.
    pick(form, R.id.tv_area, 2);
    assertEquals("90-120㎡", text(form, R.id.tv_area));
    submitExpecting(form, "请选择装修阶段");
    pick(form, R.id.tv_stage, 2, 1); // second level follows the first
    assertEquals("已装修--家电采购", text(form, R.id.tv_stage));
    submitExpecting(form, "请选择装修风格");
    pick(form, R.id.tv_style, 1);
    submitExpecting(form, "请选择装修档次");
    pick(form, R.id.tv_grade, 2);
    assertEquals("豪华型", text(form, R.id.tv_grade));
    click(form, R.id.bt_submit);

    // Once every field passes, the form starts the shop list and carries the values in a
    // serializable extra named "data".
    Intent next = started(form);
    assertEquals(RecommendShopListActivity.class.getName(), next.getComponent().getClassName());
    RecommendParams params = (RecommendParams) next.getSerializableExtra("data");
    assertEquals("李雷", params.getClient_name());
    assertEquals("阳光小区", params.getCommunity());
    assertEquals("已装修--家电采购", params.getStage());
    assertEquals("中式", params.getStyle());
  }

  /**
   * Nothing is chosen yet, so both the review button and the submit refuse.
   */
  @Test
  public void shopChoiceRulesRepeatTwoPerTypeAndTenAtMost() {
    loggedIn("13811110003");
    RecommendShopListActivity list = open(RecommendShopListActivity.class, params("韩梅梅"));
    ListView shops = list.findViewById(R.id.lv_data);
    await(() -> shops.getAdapter().getCount() == 15);

    click(list, R.id.ll_recommend_chooseShops);
    assertEquals("店铺数量不可为0", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(list).getNextStartedActivityForResult());
    click(list, R.id.tv_recommend_shops_sure);
    assertEquals("至少选择一个店铺", ShadowToast.getTextOfLatestToast());

    // Only two shops of one type are taken. The third, shop 3, is refused and stays listed.
    category(list, 1);
    choose(list, 1);
    choose(list, 2);
    choose(list, 3);
    assertEquals("此类型店铺添加不能超过2个", ShadowToast.getTextOfLatestToast());
    assertEquals("已选择店铺(2/10)", text(list, R.id.recommendShopListChoose));
    assertTrue(position(shops, 3) >= 0);

    // a new sort reloads the list, so a chosen shop shows again
    click(list, R.id.ll_sort);
    popupItem(2);
    assertEquals("签单最多", text(list, R.id.tv_sort));
    // The wait holds until the reloaded list shows shop 1 again, and choosing it is then refused
    // as a repeat.
    await(() -> position(shops, 1) >= 0);
    choose(list, 1);
    assertEquals("不可重复推荐!", ShadowToast.getTextOfLatestToast());
    assertEquals("已选择店铺(2/10)", text(list, R.id.recommendShopListChoose));

    // Each entry is a type id followed by two of its shops: 2 chosen before plus 4 × 2 gives 10,
    // the cap.
    int[][] typeAndTwoShops = {{2, 5, 6}, {3, 8, 9}, {4, 11, 12}, {5, 13, 14}};
    for (int[] p : typeAndTwoShops) {
      category(list, p[0]);
      choose(list, p[1]);
      choose(list, p[2]);
    }
    assertEquals("已选择店铺(10/10)", text(list, R.id.recommendShopListChoose));
    // Type 6 has nothing chosen yet, so the refusal of shop 15 comes from the total cap and not
    // from the per-type limit.
    category(list, 6);
    choose(list, 15);
    assertEquals("无法选择更多店铺", ShadowToast.getTextOfLatestToast());
    assertEquals("已选择店铺(10/10)", text(list, R.id.recommendShopListChoose));
  }

  @Test
  public void chosenShopsCanBeReviewedAndRemovedBeforeSubmit() {
    int userId = loggedIn("13811110004").getId();
    RecommendShopListActivity list = open(RecommendShopListActivity.class, params("林涛"));
    ListView shops = list.findViewById(R.id.lv_data);
    await(() -> shops.getAdapter().getCount() == 15);
    choose(list, 1);
    choose(list, 5);

    click(list, R.id.ll_recommend_chooseShops);
    ShadowActivity.IntentForResult review = shadowOf(list).getNextStartedActivityForResult();
    // The review screen receives the intent after a Parcel round trip, as it would on a device.
    ChooseShopActivity chosen = Robolectric.buildActivity(ChooseShopActivity.class, parcelled(review.intent)).setup().get();
    ListView rows = chosen.findViewById(R.id.lv_chooseShops);
    assertEquals(2, rows.getAdapter().getCount());
    View remove = row(rows, 0).findViewById(R.id.tv_delete);
    assertEquals(View.VISIBLE, remove.getVisibility());
    remove.performClick();
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("是否移除该店铺!", shadowOf(ask).getMessage().toString());
    // Cancelling keeps both rows, while confirming below removes the first.
    ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    idle();
    assertEquals(2, rows.getAdapter().getCount());
    row(rows, 0).findViewById(R.id.tv_delete).performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals(1, rows.getAdapter().getCount());
    click(chosen, R.id.tv_right); // 确定
    assertTrue(chosen.isFinishing());
    // The result is also passed through a Parcel, and the list's count drops to 1.
    shadowOf(list).receiveResult(review.intent, shadowOf(chosen).getResultCode(), parcelled(shadowOf(chosen).getResultIntent()));
    assertEquals("已选择店铺(1/10)", text(list, R.id.recommendShopListChoose));

    click(list, R.id.tv_recommend_shops_sure);
    awaitToast("推荐成功");
    JsonArray stored = myClients(userId, 0);
    assertEquals(1, stored.size());
    // Row 0 was removed and the stored shop is 5, so row 0 held shop 1, the first chosen.
    assertEquals(5, stored.get(0).getAsJsonObject().get("shop_id").getAsInt());
  }

  @Test
  public void fromStorePageRecommendsStraightToThatShop() {
    int userId = loggedIn("13811110005").getId();
    // The shop is the backend's own detail for id 3, read into a ShopBean with Gson, so the store
    // page opens with fetched data.
    ShopBean shop = new Gson().fromJson(call("shop/detail", "shopId", "3").get("data"), ShopBean.class);
    StoreActivity store = open(StoreActivity.class, shop);
    click(store, R.id.tv_recommend);
    RecommendActivity form = follow(store, RecommendActivity.class);
    fillForm(form, "陈晨");
    // From a store page the submit goes straight to that shop, without the shop list.
    click(form, R.id.bt_submit);
    awaitToast("推荐成功");

    // Success opens the customer screen, clears the form and closes both the form and the store
    // page.
    assertEquals(MyCustomerActivity.class.getName(), started(form).getComponent().getClassName());
    assertEquals("", text(form, R.id.edit_name)); // the form is cleared
    assertEquals("", text(form, R.id.tv_area));
    assertTrue(form.isFinishing());
    assertTrue(store.isFinishing());
    JsonArray stored = myClients(userId, 0);
    assertEquals(1, stored.size());
    assertEquals(3, stored.get(0).getAsJsonObject().get("shop_id").getAsInt());
    assertEquals("陈晨", stored.get(0).getAsJsonObject().get("client_name").getAsString());
  }

  // ---------------------------------------------------------------- helpers

  private static RecommendParams params(String name) {
    // A complete set of form values, so the shop list can open without going through the form. The
    // remark is empty.
    RecommendParams p = new RecommendParams();
    p.setClient_name(name);
    p.setPhone("13712345678");
    p.setCommunity("阳光小区");
    p.setArea("60-90㎡");
    p.setStage("未装修--毛坯房");
    p.setStyle("北欧");
    p.setGrade("舒适型");
    p.setRemark("");
    return p;
  }

  private static void fillForm(Activity form, String name) {
    // The wheel indexes are area 2, stage 1 then 3, style 1 and grade 0. The first test reads
    // these back as 90-120㎡, 装修中--油漆阶段, 中式 and 经济型.
    type(form, R.id.edit_name, name);
    type(form, R.id.edit_phone, "13712345678");
    type(form, R.id.edit_village, "阳光小区");
    pick(form, R.id.tv_area, 2);
    pick(form, R.id.tv_stage, 1, 3);
    pick(form, R.id.tv_style, 1);
    pick(form, R.id.tv_grade, 0);
  }

  private static void submitExpecting(Activity form, String toast) {
    // A rejected submit must show the message and start nothing.
    click(form, R.id.bt_submit);
    assertEquals(toast, ShadowToast.getTextOfLatestToast());
    assertNull(started(form));
  }

  /** Opens the picker from the given field, turns its wheels to the indexes and confirms. */
  private static void pick(Activity form, int field, int... indexes) {
    click(form, field);
    // The picker is the latest dialog. Its wheels are every ListView in its window, in layout
    // order, and their count must equal the number of indexes given.
    Dialog picker = ShadowDialog.getLatestDialog();
    View root = picker.getWindow().getDecorView();
    List<View> wheels = all(root, v -> v instanceof ListView);
    assertEquals(indexes.length, wheels.size());
    for (int i = 0; i < indexes.length; i++) {
      shadowOf((ListView) wheels.get(i)).performItemClick(indexes[i]);
    }
    // The first button reading 确定 in layout order confirms the choice. Idling then lets the chosen
    // text reach the field.
    all(root, v -> v instanceof Button && "确定".equals(((Button) v).getText().toString())).get(0).performClick();
    idle();
  }

  /** Taps the shop's row and confirms "是否选择推荐给…". */
  private static void choose(RecommendShopListActivity list, int shopId) {
    ListView shops = list.findViewById(R.id.lv_data);
    // The shop must be listed. Its name is read from the adapter so the dialog text can be
    // checked.
    int pos = position(shops, shopId);
    assertTrue("shop " + shopId + " not listed", pos >= 0);
    ShopBean shop = (ShopBean) shops.getAdapter().getItem(pos);
    row(shops, pos).performClick();
    CommonDialog ask = (CommonDialog) ShadowDialog.getLatestDialog();
    assertEquals("是否选择推荐给" + shop.getShop_name(), ((TextView) ask.findViewById(R.id.edit_write)).getText().toString());
    // Confirming the dialog chooses the shop, and idling lets the list and the counter update.
    ask.findViewById(R.id.text_sure).performClick();
    idle();
  }

  /** Picks a category in the category popup and waits for the list of that type. */
  private static void category(RecommendShopListActivity list, int typeId) {
    click(list, R.id.ll_all_category);
    // The labels fill the category popup and may arrive later, so the wait holds until at least
    // one is there.
    ListView labels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_label);
    await(() -> labels.getAdapter().getCount() > 0);
    int pos = -1;
    // The loop has no break, so the last label with this id wins. The id must be present.
    for (int i = 0; i < labels.getAdapter().getCount(); i++) {
      if (((CategoryLabel) labels.getAdapter().getItem(i)).getId() == typeId) pos = i;
    }
    CategoryLabel label = (CategoryLabel) labels.getAdapter().getItem(pos);
    popupItem(pos);
    assertEquals(label.getType_name(), text(list, R.id.tv_allCategory));
    ListView shops = list.findViewById(R.id.lv_data);
    // The wait ends only when the list is non-empty and every shop has the chosen type, so a list
    // left over from the previous type does not pass.
    await(() -> {
      for (int i = 0; i < shops.getAdapter().getCount(); i++) {
        if (((ShopBean) shops.getAdapter().getItem(i)).getType_id() != typeId) return false;
      }
      return shops.getAdapter().getCount() > 0;
    });
  }

  private static void popupItem(int position) {
    // The latest popup must hold an lv_label list; the sort popup is driven through the same id.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    shadowOf((ListView) popup.getContentView().findViewById(R.id.lv_label)).performItemClick(position);
    idle();
  }

  /** The intent as another activity gets it on a device: its extras copied through a Parcel. */
  private static Intent parcelled(Intent intent) {
    Parcel parcel = Parcel.obtain();
    try {
      intent.writeToParcel(parcel, 0);
      // Reading must start at the beginning, because writing leaves the position at the end.
      parcel.setDataPosition(0);
      return Intent.CREATOR.createFromParcel(parcel);
    } finally {
      // The parcel is recycled even when writing or reading throws.
      parcel.recycle();
    }
  }

  private static int position(ListView list, int shopId) {
    // Returns the first matching index, or -1 when the shop is absent.
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      if (((ShopBean) list.getAdapter().getItem(i)).getId() == shopId) return i;
    }
    return -1;
  }

  private static JsonArray myClients(int userId, int cleckStatus) {
    // Asks for the first page of up to 15 clients with the given cleck_status and valid_status 0.
    // The tests pass 0 for freshly submitted recommendations.
    JsonObject answer = call("client/my_client", "userId", String.valueOf(userId), "pageNumber", "1",
        "pageSize", "15", "cleck_status", String.valueOf(cleckStatus), "valid_status", "0");
    // A failed answer fails the test here, rather than later as an empty list.
    assertTrue(answer.get("success").getAsBoolean());
    return answer.getAsJsonArray("data");
  }

  private static List<View> all(View view, Predicate<View> test) {
    List<View> found = new ArrayList<>();
    // A pre-order depth-first walk: the view itself comes before its children, and children come
    // in index order. pick relies on that order.
    if (test.test(view)) found.add(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        found.addAll(all(((ViewGroup) view).getChildAt(i), test));
      }
    }
    return found;
  }
}
