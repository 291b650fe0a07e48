/*
 * Drives the points screens end to end under Robolectric. Each test first sets up a user through
 * the backend helpers, opens a screen and waits for fetched data. It then checks what the views
 * show and which activity is started next. Points come from invited sign-ups, so userWithPoints
 * fixes the balance before any screen opens. Screens started for a result are built by hand from
 * the logged intent, and their results are handed back with receiveResult, so each closing step is
 * checked one at a time. Started intents stay in one log between screens, so drainStarted empties
 * that log before any click whose target is checked.
 */
package com.quasavio.allpeoplecustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.andview.refreshview.XRefreshView;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.entity.Goods;
import com.quasavio.allpeoplecustomer.view.activity.CouponActivity;
import com.quasavio.allpeoplecustomer.view.activity.ExchangeActivity;
import com.quasavio.allpeoplecustomer.view.activity.ExchangeGoodsDetailsActivity;
import com.quasavio.allpeoplecustomer.view.activity.ExchangeRecordActivity;
import com.quasavio.allpeoplecustomer.view.activity.InputCommonActivity;
import com.quasavio.allpeoplecustomer.view.activity.MainActivity;
import com.quasavio.allpeoplecustomer.view.activity.MyPointActivity;
import com.quasavio.allpeoplecustomer.view.activity.PointExplainActivity;
import com.quasavio.allpeoplecustomer.view.fragment.PointFragment;
import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The points mall and exchange, my points, coupons. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PointsTest extends AppTestBase {

  /** Mall tab, goods details, exchange form with its checks in order, records, back closes all. */
  @Test
  public void exchangeGoodsFromPointsMall() {
    AccountInfo me = userWithPoints("13710000000", 4); // 4 invitees x 50 = 200 points
    MainActivity main = open(MainActivity.class, null);
    click(main, R.id.bt_point);
    View mall = null;
    // The mall is a fragment of the main activity. The loop keeps the view of the last
    // PointFragment found, and the test needs at least one to be present.
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof PointFragment) mall = f.getView();
    }
    assertTrue(mall.isShown());
    ViewGroup grid = mall.findViewById(R.id.gv_data);
    // The first page holds 15 goods. The wait after loadMore expects 18, so the second page adds
    // 3.
    await(() -> ((AbsListView) grid).getCount() == 15);
    assertEquals("保温杯", text(grid.getChildAt(0), R.id.tv_goods_name));
    assertEquals("200积分", text(grid.getChildAt(0), R.id.tv_integral));

    // the banner shows the fetched PointBanner images
    Banner banner = mall.findViewById(R.id.pointBanner);
    // The banner's first child is taken as its ViewPager, and the adapter count of 3 matches the
    // fetched images.
    ViewPager pager = (ViewPager) banner.getChildAt(0);
    await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
    await(() -> shows((ImageView) pager.getChildAt(0), "point_banner1.png"));

    // the notices, newest first, turn in the flipper
    ViewFlipper notices = mall.findViewById(R.id.tv_scroll_text);
    await(() -> notices.getChildCount() == 4);
    assertEquals("五一期间兑换积分九折", text(notices.getChildAt(0), R.id.tv_point_content));
    assertEquals(0, notices.getDisplayedChild());
    // This advances the main looper's clock by 3.1 s, and the flipper must turn exactly once in
    // that time, from child 0 to child 1.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
    assertEquals(1, notices.getDisplayedChild());

    // scrolled to the end, the next page is appended
    loadMore(mall.findViewById(R.id.refresh));
    await(() -> ((AbsListView) grid).getCount() == 18);

    // goods cell -> details
    drainStarted(main);
    // Earlier starts were drained, so the next logged start is the one this tap makes.
    grid.getChildAt(0).performClick();
    Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
    assertEquals(ExchangeGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
    // The details screen is built from the intent the tap logged, so it loads the same goods the
    // cell showed.
    ExchangeGoodsDetailsActivity details = Robolectric.buildActivity(ExchangeGoodsDetailsActivity.class, next).setup().get();
    await(() -> text(details, R.id.tv_goods_name).equals("保温杯"));
    assertEquals("200", text(details, R.id.tv_price));
    assertEquals("保温杯，品质好物，积分即可兑换。", text(details, R.id.tv_intro));
    assertEquals("提交兑换信息 → 平台审核 → 七个工作日内发货", text(details, R.id.tv_process));
    assertEquals("兑换后积分不退，商品以实物为准。", text(details, R.id.tv_prompt));
    ViewPager detailsPager = (ViewPager) ((Banner) details.findViewById(R.id.banner)).getChildAt(0);
    await(() -> shows((ImageView) detailsPager.getChildAt(0), "goods1_detail.png"));

    // details -> exchange form; each submit names the first missing field
    click(details, R.id.tv_submit);
    IntentForResult toExchange = shadowOf(details).getNextStartedActivityForResult();
    ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class, toExchange.intent).setup().get();
    assertEquals("保温杯", text(exchange, R.id.tv_goods_name));
    assertEquals("200", text(exchange, R.id.tv_money));
    // Each refused submit names the first empty field, in the order receiver, phone, area, street,
    // address. Filling one field moves the message on to the next.
    submitShows(exchange, "请输入收货人");
    input(exchange, R.id.re_receiver, "收货人", "王五");
    submitShows(exchange, "请输入联系电话");
    input(exchange, R.id.re_phone, "联系电话", "13812345678");
    submitShows(exchange, "请输入所在地区");
    pickArea(exchange);
    assertEquals("浙江省 杭州市 西湖区", text(exchange, R.id.tv_area));
    submitShows(exchange, "请输入所在街道");
    input(exchange, R.id.re_street, "所在街道", "北山街道");
    submitShows(exchange, "请填写详细地址");
    // The address is typed straight into the form rather than through the input page like the
    // other rows.
    type(exchange, R.id.edit_address, "湖滨路8号");

    click(exchange, R.id.tv_submit);
    awaitToast("兑换成功");
    // With 4 invitees the balance was 200 and the goods cost 200, so the backend must report 0
    // after the exchange.
    assertEquals("0", call("integral/integral_List", "userId", "" + me.getId())
        .getAsJsonObject("data").get("integral").getAsString());
    IntentForResult toRecords = shadowOf(exchange).getNextStartedActivityForResult();
    assertEquals(ExchangeRecordActivity.class.getName(), toRecords.intent.getComponent().getClassName());
    ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class, toRecords.intent).setup().get();
    ListView list = records.findViewById(R.id.lv_data);
    await(() -> list.getAdapter().getCount() == 1);
    View row = row(list, 0);
    assertEquals("保温杯", text(row, R.id.tv_goods_name));
    assertEquals("-200积分", text(row, R.id.tv_integral));
    assertEquals("王五  13812345678", text(row, R.id.tv_consignee));
    assertEquals("浙江省 杭州市 西湖区北山街道湖滨路8号", text(row, R.id.tv_address));

    // coming back from the records closes the exchange form and the details
    click(records, R.id.img_back);
    assertTrue(records.isFinishing());
    // Results go back from child to parent. The records' result code closes the exchange form, and
    // the form's own result code then closes the details screen. Skipping a step leaves the parent
    // open.
    shadowOf(exchange).receiveResult(toRecords.intent, shadowOf(records).getResultCode(), null);
    assertTrue(exchange.isFinishing());
    shadowOf(details).receiveResult(toExchange.intent, shadowOf(exchange).getResultCode(), null);
    assertTrue(details.isFinishing());
  }

  /** InputCommonActivity: empty and short-phone checks, digits for phone, prefilled value, cancel keeps the field. */
  @Test
  public void inputPageChecksItsValue() {
    userWithPoints("13720000000", 0);
    // With no invitees the balance is 0. The form is used here only for its input rows.
    ExchangeActivity exchange = exchangeForm(1);

    click(exchange, R.id.re_phone);
    IntentForResult req = shadowOf(exchange).getNextStartedActivityForResult();
    InputCommonActivity input = Robolectric.buildActivity(InputCommonActivity.class, req.intent).setup().get();
    EditText edit = input.findViewById(R.id.edit_input);
    assertEquals("请输入联系电话", edit.getHint().toString());
    // Masking with TYPE_MASK_CLASS compares only the input class and ignores any flags.
    assertEquals(InputType.TYPE_CLASS_NUMBER, edit.getInputType() & InputType.TYPE_MASK_CLASS);
    click(input, R.id.bt_submit);
    assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
    // Ten digits get past the empty check but fail the phone number check, so the page stays open.
    type(input, R.id.edit_input, "1381234567");
    click(input, R.id.bt_submit);
    assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
    assertFalse(input.isFinishing());
    // A cancelled result carries no data, so the phone row keeps its empty value.
    shadowOf(exchange).receiveResult(req.intent, Activity.RESULT_CANCELED, null);
    assertEquals("", text(exchange, R.id.tv_phone));

    input(exchange, R.id.re_receiver, "收货人", "赵六");
    // Reopening a filled row passes the saved value to the input page, which shows it in a text
    // field rather than a digits field.
    click(exchange, R.id.re_receiver);
    input = Robolectric.buildActivity(InputCommonActivity.class,
        shadowOf(exchange).getNextStartedActivityForResult().intent).setup().get();
    edit = input.findViewById(R.id.edit_input);
    assertEquals("赵六", edit.getText().toString());
    assertEquals(InputType.TYPE_CLASS_TEXT, edit.getInputType() & InputType.TYPE_MASK_CLASS);
  }

  /** The stand-in refuses an exchange above the balance; its message shows and nothing moves on. */
  @Test
  public void exchangeRefusedWhenPointsFallShort() {
    AccountInfo me = userWithPoints("13730000000", 1); // 50 points
    ExchangeActivity exchange = exchangeForm(7);        // 扫地机器人, 5000 points
    input(exchange, R.id.re_receiver, "收货人", "王五");
    input(exchange, R.id.re_phone, "联系电话", "13812345678");
    pickArea(exchange);
    input(exchange, R.id.re_street, "所在街道", "北山街道");
    type(exchange, R.id.edit_address, "湖滨路8号");
    click(exchange, R.id.tv_submit);
    // The refusal message carries the current balance, which is 50 from one invitee.
    awaitToast("积分不足，当前积分50");
    // Nothing is started and the form stays open. The backend also lists no exchange for this
    // user, so the refused submit left no record.
    assertNull(shadowOf(exchange).getNextStartedActivityForResult());
    assertFalse(exchange.isFinishing());
    assertEquals(0, call("goods/exchange_list", "userId", "" + me.getId()).getAsJsonArray("data").size());
  }

  /** My points: balance and bill, paged; "积分说明" and bt_record lead on. */
  @Test
  public void myPointsShowBalanceBillAndExplanation() {
    userWithPoints("13740000000", 16);
    // 16 invitees at 50 points each give the 800 checked below. They also give 16 bill rows: 15 on
    // the first page and one more after loadMore.
    MyPointActivity points = open(MyPointActivity.class, null);
    ListView list = points.findViewById(R.id.lv_data);
    await(() -> list.getAdapter().getCount() == 15);
    assertEquals("800", text(points, R.id.tv_point));
    View row = row(list, 0);
    assertEquals("邀请好友奖励", text(row, R.id.tv_title));
    assertEquals("+50", text(row, R.id.tv_bill));
    // Only the first row, a +50 invite reward, is checked for the main colour.
    assertEquals(points.getResources().getColor(R.color.main_color), ((TextView) row.findViewById(R.id.tv_bill)).getCurrentTextColor());
    loadMore(points.findViewById(R.id.refresh));
    await(() -> list.getAdapter().getCount() == 16);

    TextView explain = points.findViewById(R.id.tv_right);
    assertEquals("积分说明", explain.getText().toString());
    // The log is cleared so that started() below returns the explanation screen and not an earlier
    // start.
    drainStarted(points);
    explain.performClick();
    Intent next = started(points);
    assertEquals(PointExplainActivity.class.getName(), next.getComponent().getClassName());
    PointExplainActivity rules = Robolectric.buildActivity(PointExplainActivity.class, next).setup().get();
    ListView rulesList = rules.findViewById(R.id.lv_data);
    await(() -> rulesList.getAdapter().getCount() == 4);
    assertEquals("如何获得积分", text(row(rulesList, 0), R.id.tv_title));
    assertEquals("推荐客户、邀请好友注册均可获得积分。", text(row(rulesList, 0), R.id.tv_content));

    // The explanation start was already read above, so the next logged start belongs to this tap.
    click(points, R.id.bt_record);
    assertEquals(ExchangeRecordActivity.class.getName(), started(points).getComponent().getClassName());
  }

  /** The user's coupons, newest first; loading more adds no repeats. */
  @Test
  public void couponsListed() {
    loggedIn("13900000001");
    CouponActivity coupons = open(CouponActivity.class, null);
    ListView list = coupons.findViewById(R.id.lv_data);
    await(() -> list.getAdapter().getCount() == 3);
    View first = row(list, 0);
    // The first row is the newest coupon and shows 已过期. Rows 1 and 2 show the other two statuses.
    assertEquals("¥300", text(first, R.id.tv_money));
    assertEquals("家具满减券", text(first, R.id.tv_coupon_name));
    assertEquals("2024-06-01 至 2024-06-30", text(first, R.id.tv_time));
    assertEquals("已过期", text(first, R.id.tv_status));
    assertEquals("九牧卫浴", text(row(list, 1), R.id.tv_shop_name));
    assertEquals("已使用", text(row(list, 1), R.id.tv_status));
    assertEquals("未使用", text(row(list, 2), R.id.tv_status));
    loadMore(coupons.findViewById(R.id.refresh));
    for (int i = 0; i < 50; i++) { // let the (empty) second page arrive
      shadowOf(Looper.getMainLooper()).idle();
      SystemClock.sleep(20);
    }
    // A last idle runs anything posted during the final sleep. A count still at 3 shows the empty
    // page added nothing and the first page was not appended again.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(3, list.getAdapter().getCount());
  }

  // ---- helpers

  /** A fresh user in 成都 who earned 50 points per friend signed up with the invite code. */
  private static AccountInfo userWithPoints(String phone, int invitees) {
    // This first login supplies the invite code that each friend's sign-up passes along.
    AccountInfo me = loggedIn(phone);
    for (int i = 1; i <= invitees; i++) {
      // Friend numbers keep the first seven digits and end in a four-digit index, so "13710000000"
      // with i = 1 gives "13710000001".
      String friend = phone.substring(0, 7) + String.format("%04d", i);
      // The code request comes before the login, which passes the code from sms(friend).
      call("fkadmin/common/getnewcode", "phone", friend);
      call("index/user/login", "phone", friend, "code", sms(friend), "inviteCode", me.getInvite_code());
    }
    call("user/editUserCity", "userId", "" + me.getId(), "cityId", "510100");
    // Logging in again returns the account after the invites and the city change.
    return loggedIn(phone);
  }

  /** The exchange form reached from a goods cell's details screen. */
  private static ExchangeActivity exchangeForm(int goodsId) {
    // Only the id is set, and the details screen fetches the rest. The wait below holds until the
    // name arrives, so the submit carries loaded goods.
    Goods goods = new Goods();
    goods.setId(goodsId);
    ExchangeGoodsDetailsActivity details = open(ExchangeGoodsDetailsActivity.class, goods);
    await(() -> !text(details, R.id.tv_goods_name).isEmpty());
    click(details, R.id.tv_submit);
    // The form is built from the intent the submit logged, as the system would start it.
    return Robolectric.buildActivity(ExchangeActivity.class,
        shadowOf(details).getNextStartedActivityForResult().intent).setup().get();
  }

  private static void submitShows(Activity exchange, String message) {
    // After a refused submit, the toast must carry the message and no screen may be started. The
    // null check also needs every earlier start to have been taken from the log.
    click(exchange, R.id.tv_submit);
    assertEquals(message, ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(exchange).getNextStartedActivityForResult());
  }

  /** Taps a row, types into the input page it opens, saves and hands the result back. */
  private static void input(Activity exchange, int rowId, String title, String value) {
    click(exchange, rowId);
    IntentForResult req = shadowOf(exchange).getNextStartedActivityForResult();
    // The "data" extra carries the row's title, so tapping the wrong row fails here.
    assertEquals(title, req.intent.getStringExtra("data"));
    InputCommonActivity input = Robolectric.buildActivity(InputCommonActivity.class, req.intent).setup().get();
    type(input, R.id.edit_input, value);
    click(input, R.id.bt_submit);
    // Finishing shows the value passed the page's checks. Its result code and intent are then
    // delivered to the form as a device would deliver them.
    assertTrue(input.isFinishing());
    shadowOf(exchange).receiveResult(req.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
  }

  /** Opens the area popup, chooses the second province (浙江省) and confirms. */
  private static void pickArea(Activity exchange) {
    click(exchange, R.id.re_area);
    // This reads the latest popup the application recorded, so no other popup may open between the
    // click and this read.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    ViewGroup root = (ViewGroup) popup.getContentView();
    // The layout is reached by index: the content's second child holds the province list, and its
    // first child holds the buttons, with 确定 third. Index 1 picks the second province.
    ListView provinces = (ListView) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
    shadowOf(provinces).performItemClick(1);
    Button sure = (Button) ((ViewGroup) root.getChildAt(0)).getChildAt(2);
    assertEquals("确定", sure.getText().toString());
    sure.performClick();
    // Idling lets the confirm's posted work fill tv_area before the caller reads it.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Scrolls the refresh view's content to its end and pulls up, as a user asks for more. */
  private static void loadMore(XRefreshView refresh) {
    View child = refresh.getChildAt(0);
    if (child instanceof ScrollView) {
      // This scrolls until the bottom of the viewport meets the bottom of the content: content
      // height minus view height, e.g. 2000 - 800 = 1200.
      child.scrollTo(0, ((ScrollView) child).getChildAt(0).getHeight() - child.getHeight());
    } else {
      ((ListView) child).setSelection(((ListView) child).getCount() - 1);
    }
    // Idling applies the scroll or the selection before the drag, so the view starts from the end
    // of its content.
    shadowOf(Looper.getMainLooper()).idle();
    long t = SystemClock.uptimeMillis();
    // The drag starts midway across, at three quarters of the height.
    float x = refresh.getWidth() / 2f, y = refresh.getHeight() * 3 / 4f;
    refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    // The finger makes five moves, each 60 px further up and 10 ms apart, and is released 300 px
    // above the start. With a height of 800, it goes from 600 to 300.
    for (int i = 1; i <= 5; i++) {
      refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 60 * i, 0));
    }
    refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 300, 0));
    // Idling runs the load the pull set off, along with its posted updates.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Forgets the screens started so far (Robolectric logs every start, plain or for a result, in one shared log). */
  private static void drainStarted(Activity activity) {
    // The condition does all the work. It is retried until both started() and
    // getNextStartedActivityForResult return null, and the second is only asked when the first
    // gives null.
    while (started(activity) != null || shadowOf(activity).getNextStartedActivityForResult() != null) {
      // not under test here
    }
  }
}
