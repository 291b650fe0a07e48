/*
 * Exercises the mine tab and the screens it leads to: profile editing with avatar upload,
 * settings, ranking, about us, feedback, invite friends and the service centre. Tests log a phone
 * in through the base class, then open activities directly or follow the intent a click started.
 * They compare what the views show with the JSON the server returns for the same user. The profile
 * helper stores fetched user info as the mine tab would, and input walks a row through
 * InputCommonActivity and hands its result back to the calling screen. After saves, the test reads
 * both the stored UserInfo and the server copy.
 */
package com.quasavio.allpeoplecustomer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.entity.UserInfo;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.view.activity.AboutUsActivity;
import com.quasavio.allpeoplecustomer.view.activity.AgreementActivity;
import com.quasavio.allpeoplecustomer.view.activity.AuthenticationActivity;
import com.quasavio.allpeoplecustomer.view.activity.CityActivity;
import com.quasavio.allpeoplecustomer.view.activity.CommissionActivity;
import com.quasavio.allpeoplecustomer.view.activity.CouponActivity;
import com.quasavio.allpeoplecustomer.view.activity.InputCommonActivity;
import com.quasavio.allpeoplecustomer.view.activity.InviteFiendActivity;
import com.quasavio.allpeoplecustomer.view.activity.InviteRecordActivity;
import com.quasavio.allpeoplecustomer.view.activity.LoginActivity;
import com.quasavio.allpeoplecustomer.view.activity.MainActivity;
import com.quasavio.allpeoplecustomer.view.activity.MyCustomerActivity;
import com.quasavio.allpeoplecustomer.view.activity.MyPointActivity;
import com.quasavio.allpeoplecustomer.view.activity.OpinionFeedBackActivity;
import com.quasavio.allpeoplecustomer.view.activity.PersonInfoActivity;
import com.quasavio.allpeoplecustomer.view.activity.RankingActivity;
import com.quasavio.allpeoplecustomer.view.activity.ServiceCenterActivity;
import com.quasavio.allpeoplecustomer.view.activity.SetActivity;
import com.quasavio.allpeoplecustomer.view.fragment.HomeFragment;
import com.quasavio.stubs.photopicker.PhotoPickerActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine tab, profile, settings, ranking, about us, feedback, invite friends, service centre. */
public class MineTest extends AppTestBase {

  /**
   * Seeded phone whose user already has ranking entries, two invitees and profile data on the
   * server. The tests that save profile changes use their own phones, so this user keeps its
   * seeded values.
   */
  private static final String SEEDED = "13900000001";

  /** A logged-in user whose profile the mine tab has fetched and stored. */
  private static UserInfo profile(String phone) {
    // Builds the UserInfo from the server's user JSON with Gson and saves it. Screens that read
    // DataSaveUtils then see the same values the assertions compare against.
    AccountInfo account = loggedIn(phone);
    UserInfo info = new Gson().fromJson(user(account.getId()), UserInfo.class);
    DataSaveUtils.getInstance().saveUserInfo(info);
    return info;
  }

  private static JsonObject user(int id) {
    // Reads the data object that the user/user endpoint returns for the given id.
    return call("user/user", "userId", String.valueOf(id)).getAsJsonObject("data");
  }

  /** Goes through InputCommonActivity from the given row, typing the text (null: keeping what it shows) and confirming. */
  private static InputCommonActivity input(Activity caller, int row, String text) {
    click(caller, row);
    // The request is only peeked before follow, so it is still at hand to pair with the page's
    // result later.
    Intent request = shadowOf(caller).peekNextStartedActivity();
    InputCommonActivity page = follow(caller, InputCommonActivity.class);
    if (text != null) {
      type(page, R.id.edit_input, text);
    }
    click(page, R.id.bt_submit);
    // Only a finishing page, one whose input passed its checks, sends its result back to the
    // caller. A refused input leaves the page open and the caller unchanged.
    if (page.isFinishing()) {
      answer(caller, request, page);
    }
    return page;
  }

  private static String rowText(ListView list, int position, int id) {
    return ((TextView) row(list, position).findViewById(id)).getText().toString();
  }

  private static byte[] download(String url) throws Exception {
    try (InputStream in = new URL(url).openStream()) {
      return in.readAllBytes();
    }
  }

  // ---------------------------------------------------------------- mine tab

  @Test
  public void mineTabShowsFetchedProfileAndOpensEachEntry() {
    AccountInfo me = loggedIn(SEEDED);
    MainActivity main = open(MainActivity.class, null);
    // Drains the intents the home tab started on open, so each started call below returns the
    // intent from a mine-tab click.
    while (started(main) != null) { } // what the home tab started
    click(main, R.id.bt_mine);
    JsonObject u = user(me.getId());
    // Waits until the customer count matches the server; the other profile fields are then
    // expected to be filled as well.
    await(() -> u.get("client_number").getAsString().equals(text(main, R.id.tv_customer_count)));
    assertEquals(u.get("nick_name").getAsString(), text(main, R.id.tv_name));
    assertEquals(SEEDED, text(main, R.id.tv_phone));
    assertEquals(u.get("commission").getAsString(), text(main, R.id.tv_commission));
    assertEquals(u.get("integral").getAsString(), text(main, R.id.tv_point_count));
    assertEquals(u.get("coupon_number").getAsString(), text(main, R.id.tv_coupon_count));
    assertEquals(u.get("invite_code").getAsString(), DataSaveUtils.getInstance().getUserInfo().getInvite_code());

    int[] entries = {R.id.bt_set_info, R.id.img_set, R.id.rl_zh_rz, R.id.tv_rank, R.id.ll_commission, R.id.ll_point,
        R.id.ll_coupon, R.id.tv_about_us, R.id.tv_opinion_back, R.id.tv_invite_friend, R.id.rl_my_customer, R.id.tv_kf_center};
    Class<?>[] screens = {PersonInfoActivity.class, SetActivity.class, AuthenticationActivity.class, RankingActivity.class,
        CommissionActivity.class, MyPointActivity.class, CouponActivity.class, AboutUsActivity.class,
        OpinionFeedBackActivity.class, InviteFiendActivity.class, MyCustomerActivity.class, ServiceCenterActivity.class};
    // Entries and screens are parallel arrays: entry i must start screen i, e.g. img_set starts
    // SetActivity.
    for (int i = 0; i < entries.length; i++) {
      click(main, entries[i]);
      assertEquals(screens[i].getName(), started(main).getComponent().getClassName());
    }
  }

  // ---------------------------------------------------------------- profile

  @Test
  public void editProfileWithAvatarNamesAgeAndGenderIsSaved() throws Exception {
    UserInfo before = profile("13911110016");
    PersonInfoActivity person = open(PersonInfoActivity.class, null);
    assertEquals(before.getNick_name(), text(person, R.id.tv_nick_name));
    // A freshly logged-in user shows 男; the tests below show that gender 0 is displayed as 女.
    assertEquals("男", text(person, R.id.tv_sex));

    // a photo on the device, picked through the photo picker
    File pictures = person.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    pictures.mkdirs();
    // The photo bytes come from the server named by the allpeople.server property. They are
    // written into the app's pictures folder so the picker can list them.
    byte[] photo = download(System.getProperty("allpeople.server") + "image/holiday.png");
    Files.write(new File(pictures, "holiday.png").toPath(), photo);
    click(person, R.id.rl_avatar);
    Intent pick = shadowOf(person).peekNextStartedActivity();
    PhotoPickerActivity picker = follow(person, PhotoPickerActivity.class);
    // The picker's root holds the photo list as child 0 and the confirm button as child 1. Item 0
    // is picked, then confirmed.
    ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    shadowOf((ListView) pickerRoot.getChildAt(0)).performItemClick(0);
    ((Button) pickerRoot.getChildAt(1)).performClick();
    answer(person, pick, picker);

    // the crop screen writes its square result where it was asked to, as the system's would
    Intent crop = started(person);
    assertEquals("com.android.camera.action.CROP", crop.getAction());
    // The crop request points at the picked file and carries an output Uri where the cropped
    // result must be written.
    assertEquals(new File(pictures, "holiday.png").getPath(), crop.getData().getPath());
    Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    byte[] cropped = download(System.getProperty("allpeople.server") + "image/cropped.png");
    Files.write(new File(output.getPath()).toPath(), cropped);
    // The result carries an empty intent, so the screen has to read the cropped image from the
    // output file written above. The loading dialog closes once the upload finishes.
    shadowOf(person).receiveResult(crop, Activity.RESULT_OK, new Intent());
    Dialog loading = ShadowDialog.getLatestDialog();
    await(() -> !loading.isShowing());

    input(person, R.id.rl_nick_name, "小王经纪");
    input(person, R.id.tv_realName, "王小明");
    input(person, R.id.rl_age, "29");
    click(person, R.id.rl_sex);
    Dialog sex = ShadowDialog.getLatestDialog();
    sex.findViewById(R.id.tv_woman).performClick();
    // Idling the main looper lets the dialog's dismissal run before it is checked.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertFalse(sex.isShowing());
    assertEquals("女", text(person, R.id.tv_sex));

    click(person, R.id.bt_submit);
    awaitToast("保存成功");
    assertTrue(person.isFinishing());
    JsonObject saved = user(before.getId());
    assertEquals("小王经纪", saved.get("nick_name").getAsString());
    assertEquals("王小明", saved.get("name").getAsString());
    assertEquals("29", saved.get("age").getAsString());
    // Choosing 女 saves gender 0.
    assertEquals(0, saved.get("gender").getAsInt());
    // The saved avatar URL serves exactly the cropped bytes, not the original photo.
    assertArrayEquals(cropped, download(saved.get("head_img").getAsString()));
    UserInfo stored = DataSaveUtils.getInstance().getUserInfo();
    assertEquals("小王经纪", stored.getNick_name());
    assertEquals(saved.get("head_img").getAsString(), stored.getHead_img());
  }

  @Test
  public void savingWithoutTheSexDialogKeepsStoredGenderAndInputPageChecks() {
    AccountInfo account = loggedIn("13911110026");
    // Sets gender 0 on the server before the profile is fetched, so the screen starts on 女 without
    // the sex dialog being used.
    call("user/edit", "user_id", String.valueOf(account.getId()), "gender", "0");
    UserInfo before = profile("13911110026");
    PersonInfoActivity person = open(PersonInfoActivity.class, null);
    assertEquals("女", text(person, R.id.tv_sex));

    // An empty age is refused with a toast and the page stays open; the field is a number-only
    // input.
    InputCommonActivity age = input(person, R.id.rl_age, "");
    assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());
    assertFalse(age.isFinishing());
    assertEquals(android.text.InputType.TYPE_CLASS_NUMBER,
        ((TextView) age.findViewById(R.id.edit_input)).getInputType());
    // With null text the page shows the current nick name, and confirming returns it unchanged.
    InputCommonActivity name = input(person, R.id.rl_nick_name, null);
    assertEquals(before.getNick_name(), text(name, R.id.edit_input));
    assertTrue(name.isFinishing());
    assertEquals(before.getNick_name(), text(person, R.id.tv_nick_name));

    click(person, R.id.bt_submit);
    awaitToast("保存成功");
    // Saving without opening the sex dialog keeps gender 0, both on the server and in storage.
    assertEquals(0, user(before.getId()).get("gender").getAsInt());
    assertEquals(0, DataSaveUtils.getInstance().getUserInfo().getGender());
  }

  // ---------------------------------------------------------------- settings

  @Test
  public void settingsToggleClearCacheAndLogout() throws Exception {
    profile("13911110017");
    Context app = RuntimeEnvironment.getApplication();
    File junk = new File(app.getCacheDir(), "junk.bin");
    // 4096 bytes in the cache directory make sure the shown cache size is not 0.0B.
    Files.write(junk.toPath(), new byte[4096]);
    SetActivity set = open(SetActivity.class, null);

    View toggle = set.findViewById(R.id.cb_new_message);
    boolean was = toggle.isSelected();
    // The toggle's selected state mirrors the static MyApplication.newMessageAlert. Clicking it
    // twice puts the static flag back, which matters because the flag outlives this test.
    assertEquals(MyApplication.newMessageAlert, was);
    click(set, R.id.cb_new_message);
    assertEquals(!was, toggle.isSelected());
    assertEquals(!was, MyApplication.newMessageAlert);
    click(set, R.id.cb_new_message);
    assertEquals(was, MyApplication.newMessageAlert);

    String size = text(set, R.id.tv_cache);
    assertFalse("0.0B".equals(size));
    click(set, R.id.rl_clear_cache);
    // Cancelling the dialog keeps both the shown size and the file.
    ShadowDialog.getLatestDialog().findViewById(R.id.text_cancel).performClick();
    assertEquals(size, text(set, R.id.tv_cache));
    assertTrue(junk.exists());
    click(set, R.id.rl_clear_cache);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals("是否清除缓存？", ((TextView) dialog.findViewById(R.id.edit_write)).getText().toString());
    dialog.findViewById(R.id.text_sure).performClick();
    // Confirming clears the cache: the size shows 0.0B and the file is gone.
    assertEquals("0.0B", text(set, R.id.tv_cache));
    assertFalse(junk.exists());

    click(set, R.id.bt_exit);
    assertEquals(LoginActivity.class.getName(), started(set).getComponent().getClassName());
    // Logout opens login, finishes the settings screen and clears both the stored account and the
    // stored user info.
    assertTrue(set.isFinishing());
    assertNull(DataSaveUtils.getInstance().getAccountInfo());
    assertNull(DataSaveUtils.getInstance().getUserInfo());
  }

  // ---------------------------------------------------------------- ranking

  @Test
  public void rankingListsEachMetricWithOwnRow() {
    AccountInfo me = loggedIn(SEEDED);
    RankingActivity ranking = open(RankingActivity.class, null);
    ListView list = ranking.findViewById(R.id.lv_data);
    String[] labels = {"签单数", "佣金", "积分"};
    String[] keys = {"sign_number", "commission", "integral"};
    int[] buttons = {R.id.rbt_order, R.id.rbt_commission, R.id.rbt_recommend};
    int[] colors = {R.color.sky_blue_bg, R.color.rank_commission_bg, R.color.rank_integral_bg};
    int[] icons = {R.mipmap.ic_order_b, R.mipmap.ic_commission_b, R.mipmap.ic_recommend_b};
    // Walks types 3 down to 1. The arrays are indexed by type minus 1, so type 3 uses
    // rbt_recommend, the label 积分, the key integral, and the integral colour and icon.
    for (int type = 3; type >= 1; type--) {
      JsonObject rank = call("rank/rank", "userId", String.valueOf(me.getId()), "type", String.valueOf(type))
          .getAsJsonObject("data");
      com.google.gson.JsonArray rows = rank.getAsJsonArray("list");
      click(ranking, buttons[type - 1]);
      String key = keys[type - 1];
      String top = rows.get(0).getAsJsonObject().get("nick_name").getAsString();
      // Waits until the list size, the top row's name and the user's own count all match the
      // server's answer for this type.
      await(() -> list.getAdapter().getCount() == rows.size() && top.equals(rowText(list, 0, R.id.tv_name))
          && rank.getAsJsonObject("midUser").get(key).getAsString().equals(text(ranking, R.id.tv_my_count)));
      assertEquals(labels[type - 1], text(ranking, R.id.tv_count));
      // Both the root background and each row's value text use the metric's colour.
      assertEquals(ranking.getColor(colors[type - 1]),
          ((android.graphics.drawable.ColorDrawable) ranking.findViewById(R.id.root).getBackground()).getColor());
      assertEquals(icons[type - 1],
          shadowOf(((ImageView) ranking.findViewById(R.id.img_rank_type)).getDrawable()).getCreatedFromResId());
      // tv_grade shows the server's mid value, and ll_item holds the user's own row with their
      // nick name.
      assertEquals(rank.get("mid").getAsString(), text(ranking, R.id.tv_grade));
      assertEquals(me.getNick_name(), ((TextView) ranking.findViewById(R.id.ll_item).findViewById(R.id.tv_name)).getText().toString());
      for (int i = 0; i < rows.size(); i++) {
        TextView value = row(list, i).findViewById(R.id.tv_value);
        assertEquals(rows.get(i).getAsJsonObject().get(key).getAsString(), value.getText().toString());
        assertEquals(ranking.getColor(colors[type - 1]), value.getCurrentTextColor());
      }
    }
  }

  // ---------------------------------------------------------------- about us

  @Test
  public void aboutUsOpensAgreementAndShowsToasts() {
    loggedIn(SEEDED);
    AboutUsActivity about = open(AboutUsActivity.class, null);
    click(about, R.id.tv_agreement);
    assertEquals(AgreementActivity.class.getName(), started(about).getComponent().getClassName());
    click(about, R.id.tv_version_update);
    assertEquals("版本更新", ShadowToast.getTextOfLatestToast());
    click(about, R.id.tv_comment);
    assertEquals("评价", ShadowToast.getTextOfLatestToast());
  }

  // ---------------------------------------------------------------- feedback

  @Test
  public void feedbackCountsChecksAndIsSent() {
    loggedIn("13911110024");
    OpinionFeedBackActivity feedback = open(OpinionFeedBackActivity.class, null);
    await(() -> "400-800-1234".equals(text(feedback, R.id.tv_service_phone)));
    click(feedback, R.id.bt_submit);
    assertEquals("请输入意见或者建议", ShadowToast.getTextOfLatestToast());
    type(feedback, R.id.edit_opinion, "好".repeat(201));
    // Typing 201 characters leaves 200, the limit, and a toast states that limit.
    assertEquals("200/200字", text(feedback, R.id.tv_count));
    assertEquals("最多可输入200字", ShadowToast.getTextOfLatestToast());
    type(feedback, R.id.edit_opinion, "希望多些门店");
    // The counter counts characters: 希望多些门店 gives 6/200字.
    assertEquals("6/200字", text(feedback, R.id.tv_count));
    click(feedback, R.id.bt_submit);
    awaitToast("反馈成功");
    assertTrue(feedback.isFinishing());
  }

  // ---------------------------------------------------------------- invite friends

  @Test
  public void inviteFriendsShowsCodeStatsQrSharesCopiesAndRecords() throws Exception {
    // right after a first login, from the home screen: the hidden mine tab has loaded the profile
    AccountInfo fresh = loggedIn("13800002501");
    MainActivity main = open(MainActivity.class, null);
    // For a fresh login, the first screen Main starts is the city picker.
    assertEquals(CityActivity.class.getName(), next(main).getComponent().getClassName());
    await(() -> DataSaveUtils.getInstance().getUserInfo() != null);
    tap(fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_yqhy));
    InviteFiendActivity first = follow(main, InviteFiendActivity.class);
    assertEquals(user(fresh.getId()).get("invite_code").getAsString(), text(first, R.id.tv_invite_code));
    // A brand new user shows 0人 invited.
    await(() -> "0人".equals(text(first, R.id.tv_invite_count)));

    UserInfo me = profile(SEEDED);
    InviteFiendActivity invite = open(InviteFiendActivity.class, null);
    assertEquals(me.getInvite_code(), text(invite, R.id.tv_invite_code));
    // The seeded user shows two invitees and 100积分 earned, and the info text names 50积分.
    await(() -> "2人".equals(text(invite, R.id.tv_invite_count)));
    assertEquals("100积分", text(invite, R.id.tv_invite_money));
    assertTrue(text(invite, R.id.tv_info).contains("50积分"));
    ImageView qr = invite.findViewById(R.id.inviteQrCode);
    await(() -> qr.getDrawable() instanceof BitmapDrawable);
    Bitmap bmp = ((BitmapDrawable) qr.getDrawable()).getBitmap();
    // Copies the bitmap into an int array of width times height pixels and decodes it with the
    // ZXing QR reader. The decoded text must equal the link that user/shareQrCode returns.
    int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
    bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
    String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels)))).getText();
    assertEquals(call("user/shareQrCode", "userId", String.valueOf(me.getId())).get("data").getAsString(), link);

    click(invite, R.id.bt_invite);
    PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(share.isShowing());
    // Sharing to WeChat shows the success toast and dismisses the popup.
    share.getContentView().findViewById(R.id.tv_share_wx).performClick();
    awaitToast("成功了");
    assertFalse(share.isShowing());

    click(invite, R.id.ll_copy);
    assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
    // Copy puts the invite code on the clipboard.
    assertEquals(me.getInvite_code(), clip.getText().toString());

    click(invite, R.id.ll_record);
    InviteRecordActivity records = follow(invite, InviteRecordActivity.class);
    ListView list = records.findViewById(R.id.lv_data);
    // The record list shows the same two invitees counted above.
    await(() -> list.getAdapter().getCount() == 2);
    assertEquals("王强", rowText(list, 0, R.id.tv_name));
    assertEquals("13900000002", rowText(list, 1, R.id.tv_phone));
  }

  // ---------------------------------------------------------------- service centre

  @Test
  public void serviceCentreListsFaqAndDialsHotline() {
    loggedIn(SEEDED);
    ServiceCenterActivity centre = open(ServiceCenterActivity.class, null);
    ListView faq = centre.findViewById(R.id.list_question);
    // Waits until the FAQ list holds five rows.
    await(() -> faq.getAdapter().getCount() == 5);
    assertEquals("如何推荐客户？", rowText(faq, 0, R.id.tv_title));
    assertEquals("400-800-1234", text(centre, R.id.tv_service_phone));
    assertEquals("客服时间：工作日 9:00-18:00", text(centre, R.id.tv_service_title));
    click(centre, R.id.rl_service_phone);
    Intent dial = started(centre);
    // The hotline row starts a dial intent, not a call, with the number as a tel Uri.
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:400-800-1234", dial.getData().toString());
  }
}
