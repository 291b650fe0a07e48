/*
 * Exercises the customer screens for the seeded user against the test backend: the status tabs and
 * the invalid-customer screen, the details screen with follow-ups and its appeal action, and the
 * appeal form with reasons, text and photos. Lists load asynchronously, so rows are compared by
 * polling until every rendered name and status matches. Photos go through the picker: the test
 * writes image files, taps the grid's add cell, answers the picker's request, then waits for the
 * adapter to hold the uploaded URLs.
 */
package com.quasavio.allpeoplecustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quasavio.allpeoplecustomer.model.entity.Customer;
import com.quasavio.allpeoplecustomer.view.activity.ApplyFeedbackActivity;
import com.quasavio.allpeoplecustomer.view.activity.CustomerDetailsActivity;
import com.quasavio.allpeoplecustomer.view.activity.LoseCustomerActivity;
import com.quasavio.allpeoplecustomer.view.activity.MyCustomerActivity;
import com.quasavio.allpeoplecustomer.view.adapter.AddPhotosAdapter;
import com.quasavio.stubs.photopicker.PhotoPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** My customers by status, invalid customers, customer details, appeal with reasons and photos. */
public class CustomerTest extends AppTestBase {

  private static final String USER = "13900000001"; // the seeded account with customers in every state

  @Test
  public void myCustomersAreListedByStatusTabsAndInvalidOnesApart() {
    loggedIn(USER);
    MyCustomerActivity mine = open(MyCustomerActivity.class, null);
    TabLayout tabs = mine.findViewById(R.id.tabLayout);
    ListView rows = mine.findViewById(R.id.lv_data);
    // Each tab swaps the rows of the same ListView, so each expectation waits until the previous
    // tab's rows are gone.
    expectRows(rows, "吴磊:待审核", "周静:待审核", "刘洋:待审核");
    tabs.getTabAt(1).select();
    expectRows(rows, "孙浩:已审核", "郑爽:已审核");
    tabs.getTabAt(2).select();
    expectRows(rows, "冯雪:跟进中(定金)", "钱多多:跟进中(服务)");
    tabs.getTabAt(3).select();
    expectRows(rows, "许晴:已交易", "何平:已交易");

    assertEquals("失效客户", text(mine, R.id.tv_right));
    // The right-hand title button opens the invalid customers, whose two tabs split failed reviews
    // from customers that cannot be followed up.
    click(mine, R.id.tv_right);
    LoseCustomerActivity lost = follow(mine, LoseCustomerActivity.class);
    ListView lostRows = lost.findViewById(R.id.lv_data);
    expectRows(lostRows, "曹操:审核失败", "韩梅:审核失败");
    ((TabLayout) lost.findViewById(R.id.tabLayout)).getTabAt(1).select();
    expectRows(lostRows, "邓超:无法跟进");
  }

  @Test
  public void customerRowOpensDetailsWithFollowUpsAndAppealAction() {
    loggedIn(USER);
    MyCustomerActivity mine = open(MyCustomerActivity.class, null);
    ListView rows = mine.findViewById(R.id.lv_data);
    expectRows(rows, "吴磊:待审核", "周静:待审核", "刘洋:待审核"); // the first tab has loaded
    ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(2).select();
    expectRows(rows, "冯雪:跟进中(定金)", "钱多多:跟进中(服务)");
    // The second row of this tab is 钱多多, whose id 6 later travels to the appeal screen.
    row(rows, 1).performClick();
    CustomerDetailsActivity details = follow(mine, CustomerDetailsActivity.class);

    assertEquals("钱多多", text(details, R.id.tv_name));
    assertEquals("13700000006", text(details, R.id.tv_phone));
    assertEquals("锦城小区6栋", text(details, R.id.tv_village));
    assertEquals("毛坯--未开工", text(details, R.id.tv_jd));
    assertEquals("服务", text(details, R.id.tv_status));
    ListView follows = details.findViewById(R.id.lv_data);
    // Follow-ups load apart from the header fields; only their presence is checked, not their
    // order.
    await(() -> follows.getAdapter().getCount() == 2);
    List<String> contents = new ArrayList<>();
    for (int i = 0; i < 2; i++) {
      contents.add(text(row(follows, i), R.id.tv_status) + ":" + text(row(follows, i), R.id.tv_content));
    }
    assertTrue(contents.toString(), contents.contains("意向:已电话联系客户，客户有装修意向"));
    assertTrue(contents.toString(), contents.contains("服务:已上门量房，出设计方案"));

    assertEquals(View.VISIBLE, details.findViewById(R.id.tv_right).getVisibility());
    assertEquals("申述", text(details, R.id.tv_right));
    click(details, R.id.tv_right);
    Intent appeal = started(details);
    assertEquals(ApplyFeedbackActivity.class.getName(), appeal.getComponent().getClassName());
    // The appeal screen gets the whole Customer, identified here by its id.
    assertEquals(6, ((Customer) appeal.getSerializableExtra("data")).getId());

    // a customer recommended to no shop has nothing to appeal
    CustomerDetailsActivity noShop = open(CustomerDetailsActivity.class, customer(0, "吴磊"));
    // assertNotEquals allows either GONE or INVISIBLE.
    assertNotEquals(View.VISIBLE, noShop.findViewById(R.id.tv_right).getVisibility());
  }

  @Test
  public void appealIsFiledWithReasonTextAndPhotos() throws Exception {
    loggedIn(USER);
    // The two image files must exist before the picker opens, as the picker lists what it finds.
    pictures(2);
    ApplyFeedbackActivity appeal = open(ApplyFeedbackActivity.class, customer(0, "刘洋"));
    ListView reasons = appeal.findViewById(R.id.lv_data);
    // Four reasons load from the server; the second is the one filed below.
    await(() -> reasons.getAdapter().getCount() == 4);
    assertEquals("门店未及时跟进", text(row(reasons, 1), R.id.tv_reason));

    GridView grid = appeal.findViewById(R.id.gv_data);
    AddPhotosAdapter photos = (AddPhotosAdapter) grid.getAdapter();
    tapAddCell(grid);
    // With no photos yet the picker may add five; the grid holds at most five.
    pickPhotos(appeal, 5, 2);
    // Waits for the count, after which the adapter holds server image URLs rather than local
    // paths.
    await(() -> photos.getPhotoCount() == 2);
    assertEquals(3, photos.getCount()); // two photos and the add cell
    for (String url : photos.getDataList()) {
      assertTrue(url, url.startsWith(System.getProperty("allpeople.server") + "image/"));
    }

    // A freshly built row shows the tick, so the checked state lives in the adapter's data and not
    // only in a view.
    row(reasons, 1).performClick();
    assertTrue(((CheckBox) row(reasons, 1).findViewById(R.id.cb_reason)).isChecked());
    type(appeal, R.id.edit_opinion, "门店一直没有联系客户");
    click(appeal, R.id.bt_submit);
    awaitToast("申诉成功");
    assertTrue(appeal.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(appeal).getResultCode());
    // The last stored appeal is read from the server; the reason is saved as its text.
    JsonArray appeals = backend.table("appeals");
    JsonObject filed = appeals.get(appeals.size() - 1).getAsJsonObject();
    assertEquals("门店未及时跟进", filed.get("appeal").getAsString());
    assertEquals("门店一直没有联系客户", filed.get("content").getAsString());
  }

  @Test
  public void appealChecksReasonThenTextCountsCharactersAndCallsTheCustomer() {
    // Submit checks the reason before the text; the counter counts characters, and the phone
    // button opens the dialer for the customer.
    loggedIn(USER);
    ApplyFeedbackActivity appeal = open(ApplyFeedbackActivity.class, customer(0, "刘洋"));
    ListView reasons = appeal.findViewById(R.id.lv_data);
    await(() -> reasons.getAdapter().getCount() == 4);
    click(appeal, R.id.bt_submit);
    assertEquals("请选择申诉原因", ShadowToast.getTextOfLatestToast());
    row(reasons, 0).performClick();
    click(appeal, R.id.bt_submit);
    assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
    assertFalse(appeal.isFinishing());

    type(appeal, R.id.edit_opinion, "客户已签单");
    // Five Chinese characters count as five, giving 5/200.
    assertEquals("5/200字", text(appeal, R.id.tv_count));

    click(appeal, R.id.img_right);
    Intent dial = started(appeal);
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    // ACTION_DIAL fills the dialer with the customer's number rather than placing the call.
    assertEquals("tel:13700000001", dial.getDataString());
  }

  @Test
  public void deletingAPhotoFromAFullGridLeavesOneAddCell() throws Exception {
    // The number the picker may add is always five minus the photos held: 5 at first, 2 with
    // three, 1 with four; once five are held the add cell disappears.
    loggedIn(USER);
    pictures(4);
    ApplyFeedbackActivity appeal = open(ApplyFeedbackActivity.class, customer(0, "周静"));
    GridView grid = appeal.findViewById(R.id.gv_data);
    AddPhotosAdapter photos = (AddPhotosAdapter) grid.getAdapter();
    tapAddCell(grid);
    pickPhotos(appeal, 5, 4);
    await(() -> photos.getPhotoCount() == 4);
    assertEquals(5, photos.getCount()); // the grid is full: four photos and the add cell

    deletePhoto(grid);
    // The count drops right after the click and a looper idle, with no await.
    assertEquals(3, photos.getPhotoCount());
    assertEquals(4, photos.getCount()); // three photos and one add cell
    tapAddCell(grid);
    // Three photos left, so the picker may add two; ticking two fills the grid.
    pickPhotos(appeal, 2, 2);
    await(() -> photos.getPhotoCount() == 5);
    assertEquals(5, photos.getCount()); // five photos, no add cell

    // Deleting from a full grid brings the add cell back: four photos and one add cell.
    deletePhoto(grid);
    assertEquals(4, photos.getPhotoCount());
    assertEquals(5, photos.getCount());
    tapAddCell(grid);
    // Only one more may be added, bringing the grid back to five.
    pickPhotos(appeal, 1, 1);
    await(() -> photos.getPhotoCount() == 5);
  }

  // ---------------------------------------------------------------- helpers

  /** Waits for the list to show exactly these rows, each "name:status text". */
  private static void expectRows(ListView list, String... expected) {
    // Rows are rebuilt on each poll into the cleared list, so a partly loaded list or the previous
    // tab's rows simply fail the match until the right rows appear.
    List<String> want = List.of(expected);
    List<String> shown = new ArrayList<>();
    await(() -> {
      shown.clear();
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
        View row = row(list, i);
        shown.add(text(row, R.id.tv_name) + ":" + text(row, R.id.tv_status));
      }
      return shown.equals(want);
    });
  }

  /** The seeded user's customer of the given check status with this name, as the stand-in answers it. */
  private static Customer customer(int cleckStatus, String name) {
    // Asks the server directly as user id 1, first page of 15, with valid_status 0 and the given
    // check status.
    JsonElement rows = call("client/my_client", "userId", "1", "pageNumber", "1", "pageSize", "15",
        "cleck_status", String.valueOf(cleckStatus), "valid_status", "0").get("data");
    for (Customer c : new Gson().fromJson(rows, Customer[].class)) {
      // The first customer with exactly this name is returned; if none matches, the test fails.
      if (c.getClient_name().equals(name)) return c;
    }
    throw new AssertionError("no customer " + name);
  }

  /** Image files where the photo picker finds them. */
  private static void pictures(int count) throws Exception {
    // Written under the app's external pictures folder, created if missing.
    File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    dir.mkdirs();
    for (int i = 1; i <= count; i++) {
      try (FileOutputStream out = new FileOutputStream(new File(dir, "photo" + i + ".png"))) {
        // The last byte differs per file, so no two files have the same content.
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', (byte) i});
      }
    }
  }

  /** Deletes the first photo; the grid then redraws its cells. */
  private static void deletePhoto(GridView grid) {
    // After deleting, every cell's view is built again, as a redraw would, so work the adapter
    // does in getView runs on the new data.
    cell(grid, 0).findViewById(R.id.img_delete).performClick();
    idle();
    for (int i = 0; i < grid.getAdapter().getCount(); i++) {
      cell(grid, i);
    }
  }

  private static void tapAddCell(GridView grid) {
    AddPhotosAdapter photos = (AddPhotosAdapter) grid.getAdapter();
    // The add cell must be last, which its empty item confirms.
    int last = photos.getCount() - 1;
    assertEquals("", photos.getItem(last));
    cell(grid, last).findViewById(R.id.img_photo).performClick();
  }

  /** Answers the photo picker the screen opened: checks how many it may add, ticks the first photos. */
  private static void pickPhotos(Activity from, int allowed, int ticked) {
    // MAX_COUNT falls back to -1, so a missing extra fails the check instead of matching.
    ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
    assertEquals(PhotoPickerActivity.class.getName(), request.intent.getComponent().getClassName());
    assertEquals(allowed, request.intent.getIntExtra("MAX_COUNT", -1));
    PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, request.intent).setup().get();
    // The picker's layout is read by position: the photo list first, the confirm button second.
    ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    ListView list = (ListView) root.getChildAt(0);
    for (int i = 0; i < ticked; i++) {
      shadowOf(list).performItemClick(i);
    }
    ((Button) root.getChildAt(1)).performClick();
    // The picker's result goes back to the screen as the system would deliver it; the looper then
    // idles so the screen handles it.
    shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    idle();
  }

  private static View cell(GridView grid, int position) {
    // Built with no recycled view, so the adapter binds it from its current data.
    return grid.getAdapter().getView(position, null, grid);
  }

}
