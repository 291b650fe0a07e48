/*
 * Drives the account screens as a user would against the test backend: verifying, binding and
 * editing Alipay and bank-card accounts, the order of form checks, which screen the loading dialog
 * is attached to, and the commission bill with withdrawals. Within this file each test logs in
 * with its own phone number. Screens are opened, started intents are followed with follow, and
 * results are handed back with answer. Outcomes are checked on screen and by querying the server
 * directly through data.
 */
package com.quasavio.allpeoplecustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.entity.Commission;
import com.quasavio.allpeoplecustomer.model.entity.Withdraw;
import com.quasavio.allpeoplecustomer.model.utils.Prompt;
import com.quasavio.allpeoplecustomer.view.activity.AboutUsActivity;
import com.quasavio.allpeoplecustomer.view.activity.AuthenticationActivity;
import com.quasavio.allpeoplecustomer.view.activity.BindAlipayActivity;
import com.quasavio.allpeoplecustomer.view.activity.BindBankCardActivity;
import com.quasavio.allpeoplecustomer.view.activity.CommissionActivity;
import com.quasavio.allpeoplecustomer.view.activity.WithdrawalsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account verification with Alipay and bank-card binding; commission bill and withdrawal. */
public class AccountTest extends AppTestBase {

  /**
   * Reads the latest toast without waiting; used only where the toast comes from a local form
   * check inside click, which already idles the main looper.
   */
  private static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /**
   * Peeks rather than consumes, so follow can still take the same intent afterwards, and the
   * peeked intent serves as the request that answer later replies to.
   */
  private static Intent request(Activity from) {
    return shadowOf(from).peekNextStartedActivity();
  }

  /**
   * Fills and submits the Alipay form through a real SMS round trip: the code is fetched for
   * whatever phone the form holds, so binding succeeds only if that phone got the code just sent.
   * Waiting for the send toast first makes sure the send request has finished before the code is
   * read.
   */
  private static void fillAlipay(BindAlipayActivity alipay, String account, String name, String phone) {
    type(alipay, R.id.edit_alipay_account, account);
    type(alipay, R.id.edit_name, name);
    type(alipay, R.id.edit_phone, phone);
    click(alipay, R.id.bt_verify);
    awaitToast("验证码发送成功，请注意查收");
    type(alipay, R.id.edit_ver_code, sms(text(alipay, R.id.edit_phone)));
    click(alipay, R.id.bt_bind);
  }

  /**
   * Bank binding needs no SMS code; the caller checks the toast that follows the submit.
   */
  private static void fillBank(BindBankCardActivity bank, String name, String bankName, String card) {
    type(bank, R.id.edit_name, name);
    type(bank, R.id.edit_bank_name, bankName);
    type(bank, R.id.edit_bank_account, card);
    click(bank, R.id.bt_bind);
  }

  /**
   * Gives null when the server's data field is not an object, as when nothing is bound yet; tests
   * use that null to show that a refused bind stored nothing.
   */
  private static JsonObject data(String path, AccountInfo me) {
    JsonObject answer = call(path, "userId", String.valueOf(me.getId()));
    return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
  }

  // ---------------------------------------------------------------- account verification, Alipay and bank-card binding

  @Test
  public void verificationBindsAndEditsAlipayAndBankCard() {
    // Binds each account, checks its state label once the screen resumes, then reopens the form to
    // see the stored values prefilled and submits an edit, which the app reports as 修改成功 rather
    // than 绑定成功.
    String phone = "13922220018";
    AccountInfo me = loggedIn(phone);
    ActivityController<AuthenticationActivity> screen = Robolectric.buildActivity(AuthenticationActivity.class).setup();
    AuthenticationActivity auth = screen.get();
    // Both states must first show the unbound text; the screen fills them from a request, so they
    // are awaited.
    await(() -> "未认证".equals(text(auth, R.id.tv_zfb_rz_state)) && "未认证".equals(text(auth, R.id.tv_yhk_rz_state)));

    click(auth, R.id.rl_zfb_rz);
    BindAlipayActivity alipay = follow(auth, BindAlipayActivity.class);
    fillAlipay(alipay, "me@example.com", "张三", phone);
    awaitToast("绑定成功");
    assertTrue(alipay.isFinishing());
    // Pausing and resuming makes the screen ask for the account state again; the new state appears
    // only because it is fetched on resume.
    screen.pause().resume();
    await(() -> "已认证".equals(text(auth, R.id.tv_zfb_rz_state)));
    assertEquals("未认证", text(auth, R.id.tv_yhk_rz_state));

    click(auth, R.id.rl_zfb_rz);
    BindAlipayActivity edit = follow(auth, BindAlipayActivity.class);
    // The edit form loads the bound account asynchronously, so it is awaited before being typed
    // over.
    await(() -> "me@example.com".equals(text(edit, R.id.edit_alipay_account)));
    assertEquals("张三", text(edit, R.id.edit_name));
    assertEquals(phone, text(edit, R.id.edit_phone));
    fillAlipay(edit, "new@example.com", "张三", phone);
    awaitToast("修改成功");
    assertTrue(edit.isFinishing());
    // Checked on the server as well, so the edit changed the stored account and not only the
    // screen.
    assertEquals("new@example.com", data("user/get_account", me).get("account").getAsString());

    click(auth, R.id.rl_yhk_rz);
    BindBankCardActivity bank = follow(auth, BindBankCardActivity.class);
    fillBank(bank, "张三", "招商银行", "6222021001112223331");
    awaitToast("绑定成功");
    assertTrue(bank.isFinishing());
    screen.pause().resume();
    await(() -> "已认证".equals(text(auth, R.id.tv_yhk_rz_state)));

    click(auth, R.id.rl_yhk_rz);
    BindBankCardActivity editBank = follow(auth, BindBankCardActivity.class);
    await(() -> "6222021001112223331".equals(text(editBank, R.id.edit_bank_account)));
    assertEquals("招商银行", text(editBank, R.id.edit_bank_name));
    // Only the card number changes; the name and bank stay as loaded from the saved card.
    type(editBank, R.id.edit_bank_account, "6217000010012345677");
    click(editBank, R.id.bt_bind);
    awaitToast("修改成功");
    assertEquals("6217000010012345677", data("user/get_bank", me).get("bank_account").getAsString());
  }

  @Test
  public void alipayBindingChecksInOrder() {
    // Each empty or wrong field is reported before the next one is looked at: account, name, phone
    // format, then code; a wrong phone also blocks sending a code.
    AccountInfo me = loggedIn("13922220028");
    BindAlipayActivity alipay = open(BindAlipayActivity.class, null);
    click(alipay, R.id.bt_bind);
    assertEquals("请输入支付宝账号", toast());
    type(alipay, R.id.edit_alipay_account, "a@example.com");
    click(alipay, R.id.bt_bind);
    assertEquals("请输入真实姓名", toast());
    type(alipay, R.id.edit_name, "李四");
    // Ten digits, one short of a mobile number, so the phone check fails.
    type(alipay, R.id.edit_phone, "1392222002");
    click(alipay, R.id.bt_bind);
    assertEquals("请填写正确的手机号", toast());
    // Reset so the next assertion cannot pass on the toast left by the bind click.
    ShadowToast.reset();
    click(alipay, R.id.bt_verify);
    assertEquals("请填写正确的手机号", toast());
    // The send button stays enabled because no code went out.
    assertTrue(alipay.findViewById(R.id.bt_verify).isEnabled());

    type(alipay, R.id.edit_phone, "13922220028");
    click(alipay, R.id.bt_bind);
    assertEquals("请输入验证码", toast());
    // A code typed before any was sent passes the form but is refused by the server.
    type(alipay, R.id.edit_ver_code, "123456");
    assertCodeRefused(alipay, R.id.bt_bind);

    click(alipay, R.id.bt_verify);
    awaitToast("验证码发送成功，请注意查收");
    // Disabled once a code has been sent successfully.
    assertFalse(alipay.findViewById(R.id.bt_verify).isEnabled());
    String code = sms(text(alipay, R.id.edit_phone));
    // Picks a six-digit code sure to differ from the one sent: 000001 if the real code happens to
    // be 000000, otherwise 000000.
    type(alipay, R.id.edit_ver_code, code.equals("000000") ? "000001" : "000000");
    assertCodeRefused(alipay, R.id.bt_bind);
    // the code sent to this phone does not bind another phone
    type(alipay, R.id.edit_phone, "13922220029");
    type(alipay, R.id.edit_ver_code, code);
    assertCodeRefused(alipay, R.id.bt_bind);
    // After the three refusals nothing is stored for this user.
    assertNull(data("user/get_account", me));
  }

  @Test
  public void bankCardBindingChecksNameBankAndCardNumber() {
    // Name and bank are checked first; then each malformed card number gives the same message, and
    // nothing reaches the server until a valid number is entered.
    AccountInfo me = loggedIn("13922220038");
    BindBankCardActivity bank = open(BindBankCardActivity.class, null);
    click(bank, R.id.bt_bind);
    assertEquals("请输入开户人姓名", toast());
    type(bank, R.id.edit_name, "王五");
    click(bank, R.id.bt_bind);
    assertEquals("请输入开户银行", toast());
    type(bank, R.id.edit_bank_name, "中国银行");
    // Empty, a 19-digit number that differs from the card accepted in another test only in its
    // last digit, 15 digits, 20 digits, and one containing a letter.
    for (String bad : new String[]{"", "6222021001112223332", "622202100111222", "62220210011122233331", "62220210011122a3331"}) {
      ShadowToast.reset();
      type(bank, R.id.edit_bank_account, bad);
      click(bank, R.id.bt_bind);
      // The bad value is the assertion message, so a failure names the number that got through.
      assertEquals(bad, "请输入正确的银行卡号", toast());
    }
    assertNull(data("user/get_bank", me));
    // Sixteen digits are accepted, so the check is not tied to a 19-digit length.
    type(bank, R.id.edit_bank_account, "4111111111111111");
    click(bank, R.id.bt_bind);
    awaitToast("绑定成功");
    assertEquals("4111111111111111", data("user/get_bank", me).get("bank_account").getAsString());
  }

  @Test
  public void loadingHudShowsOnTheScreenThatAsksNotOnAClosedOne() {
    // Leaves a loading dialog requested for a screen that then finishes, and checks that the next
    // loading dialog is built on the newly opened screen instead.
    loggedIn("13922220048");
    AboutUsActivity closed = open(AboutUsActivity.class, null);
    Prompt.getInstance().showLoading(closed);   // as for a request still running when the user leaves
    closed.finish();
    BindAlipayActivity next = open(BindAlipayActivity.class, null);
    Dialog hud = ShadowDialog.getLatestDialog();   // shown for the account that this screen asks for
    // The dialog's context is wrapped, so its base context is the one compared with the activity.
    assertSame(next, ((ContextWrapper) hud.getContext()).getBaseContext());
  }

  // ---------------------------------------------------------------- commission bill and withdrawal

  @Test
  public void withdrawToBankCardBoundOnTheWayShowsInBill() {
    AccountInfo me = loggedIn("13900000001");
    // The balance is read from the server first, so the test does not depend on what earlier tests
    // withdrew from this account.
    String balance = data("comm/commission_list", me).get("commission").getAsString();
    CommissionActivity bill = Robolectric.buildActivity(CommissionActivity.class).setup().get();
    ListView lines = bill.findViewById(R.id.lv_data);
    // Waits for both the balance text and the four bill lines, since they arrive asynchronously.
    await(() -> balance.equals(text(bill, R.id.tv_money)) && lines.getAdapter().getCount() == 4);
    TextView outgo = row(lines, 0).findViewById(R.id.tv_bill);
    // The first row is an outgoing -200.00 shown in red; the second an income of +180.00 in the
    // main colour.
    assertEquals("-200.00", outgo.getText().toString());
    assertEquals(bill.getColor(R.color.red), outgo.getCurrentTextColor());
    TextView income = row(lines, 1).findViewById(R.id.tv_bill);
    assertEquals("+180.00", income.getText().toString());
    assertEquals(bill.getColor(R.color.main_color), income.getCurrentTextColor());

    click(bill, R.id.bt_get_cash);
    // Taken before follow consumes it, to hand the withdrawal's result back to the bill later.
    Intent toWithdraw = request(bill);
    WithdrawalsActivity withdraw = follow(bill, WithdrawalsActivity.class);
    assertEquals("可提现金额：" + balance + "元", text(withdraw, R.id.tv_all_money));
    click(withdraw, R.id.tv_default);
    Intent toPick = request(withdraw);
    AuthenticationActivity pick = follow(withdraw, AuthenticationActivity.class);
    // The picker learns through the data extra that it serves a withdrawal; in this mode a bound
    // account returns to the caller instead of opening the editor.
    assertEquals("提现", toPick.getStringExtra("data"));
    await(() -> "未认证".equals(text(pick, R.id.tv_yhk_rz_state)));
    click(pick, R.id.rl_yhk_rz);
    Intent toBind = request(pick);
    BindBankCardActivity bind = follow(pick, BindBankCardActivity.class);
    fillBank(bind, "张伟", "工商银行", "6222021001112223331");
    awaitToast("绑定成功");
    // Returning the bank screen's result makes the picker finish too, which passes the new card
    // back to the withdrawal screen.
    answer(pick, toBind, bind);
    assertTrue(pick.isFinishing());
    answer(withdraw, toPick, pick);
    Withdraw account = (Withdraw) shadowOf(pick).getResultIntent().getSerializableExtra("data");
    // Type 0 goes with the bank card here, shown as 银行卡 below.
    assertEquals(0, account.getType());
    assertEquals("银行卡", text(withdraw, R.id.tv_type_name));
    assertEquals("6222021001112223331", text(withdraw, R.id.tv_account));
    // The prompt to choose an account is hidden once an account is set.
    assertEquals(View.GONE, withdraw.findViewById(R.id.tv_default).getVisibility());

    type(withdraw, R.id.edit_money, "100");
    click(withdraw, R.id.bt_submit);
    awaitToast("提现成功");
    assertTrue(withdraw.isFinishing());
    answer(bill, toWithdraw, withdraw);
    // BigDecimal keeps the expected balance exact and in the plain form the screen shows; for
    // example 500.00 minus 100 gives 400.00.
    String left = new java.math.BigDecimal(balance).subtract(new java.math.BigDecimal(100)).toPlainString();
    // The bill reloads on the result: the balance drops and a fifth line appears first, titled as
    // a withdrawal to a bank card.
    await(() -> left.equals(text(bill, R.id.tv_money)) && lines.getAdapter().getCount() == 5);
    assertEquals("-100.00", ((TextView) row(lines, 0).findViewById(R.id.tv_bill)).getText().toString());
    assertEquals("提现到银行卡", ((TextView) row(lines, 0).findViewById(R.id.tv_title)).getText().toString());
  }

  @Test
  public void withdrawalChecksAccountMinimumAndBalance() {
    // Checks run in order: an account must be chosen, then the amount must be at least 50 and no
    // more than the available commission.
    AccountInfo me = loggedIn("13900000002");
    // The commission list is parsed straight into the entity the withdrawal screen takes as its
    // data extra.
    Commission commission = new Gson().fromJson(data("comm/commission_list", me), Commission.class);
    WithdrawalsActivity withdraw = open(WithdrawalsActivity.class, commission);
    type(withdraw, R.id.edit_money, "100");
    click(withdraw, R.id.bt_submit);
    assertEquals("提现账户不能为空", toast());

    // a bound Alipay account comes straight back from the picker
    click(withdraw, R.id.tv_default);
    Intent toPick = request(withdraw);
    // Built by hand so the picker can be created and started without being resumed yet.
    ActivityController<AuthenticationActivity> picker = Robolectric.buildActivity(AuthenticationActivity.class, started(withdraw));
    AuthenticationActivity pick = picker.create().start().postCreate(null).get();
    // a tap that comes before the account state (asked for on resume) does nothing
    new Handler(Looper.getMainLooper()).post(() -> pick.findViewById(R.id.rl_zfb_rz).performClick());
    picker.resume().visible();
    await(() -> "已认证".equals(text(pick, R.id.tv_zfb_rz_state)));
    click(pick, R.id.rl_zfb_rz);
    await(pick::isFinishing);
    // No screen was started: the early tap was ignored and the later one returned the bound
    // account.
    assertNull(started(pick));
    answer(withdraw, toPick, pick);
    assertEquals("支付宝", text(withdraw, R.id.tv_type_name));
    assertEquals("lina@example.com", text(withdraw, R.id.tv_account));

    click(withdraw, R.id.tv_all);
    // The all button copies the whole commission into the amount field.
    assertEquals(commission.getCommission(), text(withdraw, R.id.edit_money));
    // Empty, just under 50 and a lone dot all give the minimum message, so an amount that does not
    // parse counts as too little.
    for (String low : new String[]{"", "49.99", "."}) {
      ShadowToast.reset();
      type(withdraw, R.id.edit_money, low);
      click(withdraw, R.id.bt_submit);
      assertEquals("提现金额最低50元", toast());
    }
    // One cent over the balance passes the local checks and is refused only after a request, so
    // the toast must be awaited and the screen stays open.
    type(withdraw, R.id.edit_money, new java.math.BigDecimal(commission.getCommission()).add(new java.math.BigDecimal("0.01")).toPlainString());
    click(withdraw, R.id.bt_submit);
    awaitToast("可提现佣金不足");
    assertFalse(withdraw.isFinishing());
    // Exactly the minimum of 50 is accepted, and the server's commission drops by that amount.
    type(withdraw, R.id.edit_money, "50");
    click(withdraw, R.id.bt_submit);
    awaitToast("提现成功");
    assertEquals(new java.math.BigDecimal(commission.getCommission()).subtract(new java.math.BigDecimal(50)).toPlainString(),
        data("comm/commission_list", me).get("commission").getAsString());
  }
}
