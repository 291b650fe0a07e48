/*
 * Drives the login flows through Robolectric activities: SMS login, QQ and WeChat sign-in that
 * route through phone binding, and the user agreement page. Each test opens an activity, types
 * into its fields and clicks its buttons. It then follows the intent each click started and builds
 * the next activity from that intent. Server-side effects are checked by calling endpoints
 * directly, such as the invitation record, and local effects by reading the account that
 * DataSaveUtils stores. A code is typed only after sendCode has run for that phone, and the code
 * is read back per phone with sms.
 */
package com.quasavio.allpeoplecustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import com.google.gson.JsonArray;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.view.activity.AboutUsActivity;
import com.quasavio.allpeoplecustomer.view.activity.AgreementActivity;
import com.quasavio.allpeoplecustomer.view.activity.BindActivity;
import com.quasavio.allpeoplecustomer.view.activity.LoginActivity;
import com.quasavio.allpeoplecustomer.view.activity.MainActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** SMS login, QQ/WeChat sign-in with phone binding, the agreement page. */
public class LoginTest extends AppTestBase {

  /** Clicks and waits for the activity it starts (answers come from the stand-in). */
  private static Intent clickUntilStarted(Activity activity, int id) {
    // Clicks once, then waits. The reference keeps the first non-null intent that started returns,
    // so a later check inside the same wait cannot overwrite it.
    click(activity, id);
    AtomicReference<Intent> next = new AtomicReference<>();
    await(() -> {
      if (next.get() == null) next.set(started(activity));
      return next.get() != null;
    });
    return next.get();
  }

  /**
   * Types the phone first because the send button reads it. Toasts are reset so the awaited
   * success toast comes from this click and not from an earlier one.
   */
  private static void sendCode(Activity activity, String phone) {
    type(activity, R.id.edit_phone, phone);
    ShadowToast.reset();
    click(activity, R.id.bt_validate);
    awaitToast("发送成功，请注意查收");
  }

  private static void assertStarts(Class<?> type, Intent intent) {
    assertNotNull("nothing started", intent);
    assertEquals(type.getName(), intent.getComponent().getClassName());
  }

  /**
   * A refused click must leave the given text as the latest toast and start nothing. The reset
   * keeps an older toast with the same text from passing the check.
   */
  private static void assertRefused(Activity activity, int id, String toast) {
    ShadowToast.reset();
    click(activity, id);
    assertEquals(toast, ShadowToast.getTextOfLatestToast());
    assertNull(started(activity));
  }

  @Test
  public void smsLoginWithSentCodeAndInviteCodeOpensMain() {
    String phone = "13700000021";
    LoginActivity login = open(LoginActivity.class, null);
    sendCode(login, phone);
    Button validate = login.findViewById(R.id.bt_validate);
    // While the resend countdown runs, the send button is disabled and its label ends with the
    // seconds suffix.
    assertFalse(validate.isEnabled());
    assertTrue(validate.getText().toString().endsWith("秒后重新获取"));

    type(login, R.id.edit_ver_code, sms(phone));
    type(login, R.id.edit_invite_code, "LN0002");
    // The log is cleared so the JPush alias check below only sees entries from this login.
    ShadowLog.clear();
    Intent main = clickUntilStarted(login, R.id.bt_login);
    assertStarts(MainActivity.class, main);
    assertTrue(login.isFinishing());
    // MainActivity built from the started intent stays open, so it accepts the account that was
    // just stored.
    assertFalse(Robolectric.buildActivity(MainActivity.class, main).setup().get().isFinishing());

    AccountInfo stored = DataSaveUtils.getInstance().getAccountInfo();
    assertEquals(phone, stored.getPhone());
    assertTrue(stored.getId() > 0);
    // The push alias is em_ followed by the stored user id, e.g. em_57 for id 57.
    await(() -> ShadowLog.getLogsForTag("JPush").stream()
        .anyMatch(l -> l.msg.equals("alias em_" + stored.getId())));
    // the invite code reached the stand-in: the inviter (seeded user 2) now lists the new user
    JsonArray invitees = call("comm/invitation_record", "userId", "2", "pageNumber", "1", "pageSize", "50")
        .getAsJsonArray("data");
    assertTrue(invitees.toString().contains(phone));
  }

  @Test
  public void smsLoginChecksInOrderAndOnlyTheSentCodeLogsIn() {
    LoginActivity login = open(LoginActivity.class, null);
    assertRefused(login, R.id.bt_validate, "请输入电话号码");
    type(login, R.id.edit_phone, "1370000002");
    assertRefused(login, R.id.bt_validate, "请输入正确的手机号码");
    // The login button applies the same phone-format check before it looks at the code.
    assertRefused(login, R.id.bt_login, "请输入正确的手机号码");

    sendCode(login, "13700000022");
    assertRefused(login, R.id.bt_login, "请输入密码");
    String code = sms("13700000022");
    // Types a six-digit code that always differs from the sent one: if the sent code is 000000 the
    // test types 000001, otherwise it types 000000.
    type(login, R.id.edit_ver_code, code.equals("000000") ? "000001" : "000000");
    assertCodeRefused(login, R.id.bt_login);
    // a code sent to another phone is not this phone's code
    type(login, R.id.edit_phone, "13700000023");
    type(login, R.id.edit_ver_code, code);
    assertCodeRefused(login, R.id.bt_login);

    // no fixed phone and code pair logs in without a code sent
    type(login, R.id.edit_phone, "13800000000");
    type(login, R.id.edit_ver_code, "123456");
    assertCodeRefused(login, R.id.bt_login);
    // None of the refused attempts stored an account.
    assertNull(DataSaveUtils.getInstance().getAccountInfo());
  }

  @Test
  public void qqSignInBindsPhoneThenSignsInStraightAway() {
    String phone = "13700000031";
    LoginActivity login = open(LoginActivity.class, null);
    Intent bindIntent = clickUntilStarted(login, R.id.img_qq_login);
    assertStarts(BindActivity.class, bindIntent);
    // QQ sign-in passes type 2 to the bind screen, along with a non-empty token and an avatar
    // extra.
    assertEquals(2, bindIntent.getIntExtra("type", 0));
    assertFalse(bindIntent.getStringExtra("token").isEmpty());
    assertNotNull(bindIntent.getStringExtra("img"));

    BindActivity bind = Robolectric.buildActivity(BindActivity.class, bindIntent).setup().get();
    sendCode(bind, phone);
    type(bind, R.id.edit_ver_code, sms(phone));
    assertStarts(MainActivity.class, clickUntilStarted(bind, R.id.bt_bind));
    assertTrue(bind.isFinishing());
    AccountInfo bound = DataSaveUtils.getInstance().getAccountInfo();
    assertEquals(phone, bound.getPhone());

    // Clearing the stored account acts as a logout. A second QQ sign-in then skips binding and
    // opens Main with the same user id as the first.
    DataSaveUtils.getInstance().saveAccountInfo(null);
    LoginActivity again = open(LoginActivity.class, null);
    assertStarts(MainActivity.class, clickUntilStarted(again, R.id.img_qq_login));
    assertTrue(again.isFinishing());
    assertEquals(bound.getId(), DataSaveUtils.getInstance().getAccountInfo().getId());
  }

  @Test
  public void weChatSignInOpensBindWhoseChecksHold() {
    LoginActivity login = open(LoginActivity.class, null);
    Intent bindIntent = clickUntilStarted(login, R.id.img_wx_login);
    assertStarts(BindActivity.class, bindIntent);
    // WeChat sign-in passes type 1, where QQ passes 2.
    assertEquals(1, bindIntent.getIntExtra("type", 0));

    BindActivity bind = Robolectric.buildActivity(BindActivity.class, bindIntent).setup().get();
    assertRefused(bind, R.id.bt_validate, "请输入电话号码");
    type(bind, R.id.edit_phone, "1370000004");
    assertRefused(bind, R.id.bt_validate, "请输入正确的电话号码");
    // The send and bind buttons each show their own toast wording, so each toast is asserted
    // exactly.
    assertRefused(bind, R.id.bt_bind, "请输入正确的手机号码");
    sendCode(bind, "13700000041");
    assertRefused(bind, R.id.bt_bind, "请输入验证码");
    String code = sms("13700000041");
    type(bind, R.id.edit_ver_code, code.equals("000000") ? "000001" : "000000");
    assertCodeRefused(bind, R.id.bt_bind);
    // the code sent to one phone does not bind another
    type(bind, R.id.edit_phone, "13700000042");
    type(bind, R.id.edit_ver_code, code);
    assertCodeRefused(bind, R.id.bt_bind);
    assertNull(DataSaveUtils.getInstance().getAccountInfo());
  }

  @Test
  public void agreementFromLoginShowsShippedPageThenServerText() {
    LoginActivity login = open(LoginActivity.class, null);
    click(login, R.id.tv_bottom);
    Intent intent = started(login);
    assertStarts(AgreementActivity.class, intent);

    AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
    ShadowWebView web = shadowOf((WebView) agreement.findViewById(R.id.web_view));
    // The agreement screen first loads the page bundled in assets, then replaces it with the
    // server's agreement content.
    assertEquals("file:///android_asset/index.html", web.getLastLoadedUrl());
    String served = call("user_agreement").getAsJsonObject("data").get("content").getAsString();
    await(() -> web.getLastLoadDataWithBaseURL() != null);   // a page, not a data URL cut at '#'
    assertEquals(served, web.getLastLoadDataWithBaseURL().data);
    assertNull(agreement.findViewById(R.id.rbt_home));   // no web page buttons here

    AboutUsActivity about = open(AboutUsActivity.class, null);
    click(about, R.id.tv_agreement);
    // About us opens the same agreement screen.
    assertStarts(AgreementActivity.class, started(about));
  }
}
