/*
 * Tests the message list and message details, the news and trends tabs, the novice guide page, the
 * APK download with its storage permission, the push receiver's logging, and the city result
 * search field. Each test logs in, opens a screen, waits for server answers to fill the lists, and
 * follows each started intent into a newly built activity. Lists are laid out at a fixed 480 by
 * 800 pixels so that rows exist as real child views carrying the adapters' tap listeners, and
 * laying out the last row triggers loading the next page. Permission answers are passed to the
 * activity directly, and the receiver is judged only by its log lines under the JPush tag.
 */
package com.quasavio.allpeoplecustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.quasavio.allpeoplecustomer.jpush.MyReceiver;
import com.quasavio.allpeoplecustomer.model.utils.JsObject;
import com.quasavio.allpeoplecustomer.view.activity.CityResultActivity;
import com.quasavio.allpeoplecustomer.view.activity.DownApkActivity;
import com.quasavio.allpeoplecustomer.view.activity.MainActivity;
import com.quasavio.allpeoplecustomer.view.activity.MessageActivity;
import com.quasavio.allpeoplecustomer.view.activity.MessageDetailActivity;
import com.quasavio.allpeoplecustomer.view.activity.NewsActivity;
import com.quasavio.allpeoplecustomer.view.activity.NewsTrendsActivity;
import com.quasavio.allpeoplecustomer.view.activity.NoviceActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Messages, news and trends, novice guide, APK download, push receiver, city result. */
public class InfoTest extends AppTestBase {

  // ------------------------------------------------------------------ messages

  @Test
  public void messagesOpenFromHomeWithLabelsAndTheUnreadDotGoesOnceRead() {
    loggedIn("13900000001");
    MainActivity home = open(MainActivity.class, null);
    View dot = home.findViewById(R.id.img_dot);
    // The dot must show before the messages are opened, so that its later absence proves they were
    // marked read.
    await(() -> dot.getVisibility() == View.VISIBLE);

    click(home, R.id.img_message);
    Activity messages = follow(started(home), MessageActivity.class);
    ListView list = messages.findViewById(R.id.lv_data);
    await(() -> list.getCount() == 5);
    // newest first; every type has its label in the row and on the detail page
    assertEquals(Arrays.asList("收入通知", "系统通知", "佣金到账", "收入通知", "系统通知"), rowTexts(list, R.id.tv_title));
    assertEquals(Arrays.asList("普通收入", "系统消息", "佣金收入", "普通收入", "系统消息"), rowTexts(list, R.id.tv_label));
    String[][] details = {
        {"收入通知", "2024-07-05 09:30:00", "好友李娜通过您的邀请注册，获得积分50。", "普通收入"},
        {"系统通知", "2024-07-04 09:30:00", "您的客户韩梅审核未通过。", "系统消息"},
        {"佣金到账", "2024-07-03 09:30:00", "您推荐的客户许晴已完工，佣金800.00元已到账。", "佣金收入"}};
    for (int i = 0; i < details.length; i++) {
      // Taps the laid-out child rather than a getView copy, because the tap listener is set on the
      // row the list shows.
      laidOutRow(list, i).performClick();
      Activity detail = follow(started(messages), MessageDetailActivity.class);
      // Title, time, content and label of each of the first three messages, in list order.
      assertEquals(Arrays.asList(details[i]), Arrays.asList(text(detail, R.id.messageDetail_title),
          text(detail, R.id.messageDetail_time), text(detail, R.id.messageDetail_content),
          text(detail, R.id.messageDetail_label)));
    }

    // the list marked them read: home shows no dot any more
    MainActivity again = open(MainActivity.class, null);
    await(() -> again.findViewById(R.id.img_dot).getVisibility() == View.GONE);
  }

  @Test
  public void messagesPageOnScrollAndRefreshStartsAgainFromTheFirstPage() {
    loggedIn("13900000005");
    Activity messages = open(MessageActivity.class, null);
    ListView list = messages.findViewById(R.id.lv_data);
    // 15 messages per page; with 16 messages, page 2 holds a single one.
    await(() -> list.getCount() == 15);
    scrollToEnd(list);
    await(() -> list.getCount() == 16);
    List<String> texts = rowTexts(list, R.id.tv_content);
    // Newest first across both pages: item 16 at the top and item 1 last.
    assertEquals("北京第16期推荐活动已开始，欢迎参加。", texts.get(0));
    assertEquals("北京第1期推荐活动已开始，欢迎参加。", texts.get(15));

    ((XRefreshView) messages.findViewById(R.id.refresh)).startRefresh();
    await(() -> list.getCount() == 15);
    assertEquals(texts.subList(0, 15), rowTexts(list, R.id.tv_content));
  }

  // ------------------------------------------------------------------ news and trends

  @Test
  public void newsAndTrendsSwitchAndANewsRowShowsItsPage() {
    loggedIn("13900000001");
    NewsTrendsActivity screen = open(NewsTrendsActivity.class, null);
    // Both tab fragments exist from the start, taken by their index in the fragment manager.
    View news = tabRoot(screen, 0);
    View trends = tabRoot(screen, 1);
    ListView newsList = news.findViewById(R.id.lv_data);
    ListView trendsList = trends.findViewById(R.id.lv_data);
    await(() -> newsList.getCount() == 15);
    assertTrue(shown(news) && !shown(trends));
    assertEquals("成都装修资讯第17期", rowTexts(newsList, R.id.tv_title).get(0));

    click(screen, R.id.rbt_trends);
    assertTrue(shown(trends) && !shown(news));
    await(() -> trendsList.getCount() == 15);
    assertEquals("锦江家具城新品上架", rowTexts(trendsList, R.id.tv_title).get(0));
    click(screen, R.id.rbt_news);
    assertTrue(shown(news) && !shown(trends));

    laidOutRow(newsList, 1).performClick();
    Intent next = started(screen);
    // The row at index 1 is item 16, and its number travels as the "data" extra.
    assertEquals("16", next.getStringExtra("data"));
    NewsActivity page = follow(next, NewsActivity.class);
    WebView web = page.findViewById(R.id.web_view);
    // loaded as a page, not a data URL that would cut the HTML at a '#'
    await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
    assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>成都装修资讯第16期</h3>"));
    // The news page has no R.id.rbt_home view.
    assertNull(page.findViewById(R.id.rbt_home));   // no web page buttons here

    click(screen, R.id.back);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void newsAndTrendsPageInTheUsersCityAndTheTrendsTabReloadsItsFirstPage() {
    loggedIn("13900000001");
    NewsTrendsActivity screen = open(NewsTrendsActivity.class, null);
    ListView newsList = tabRoot(screen, 0).findViewById(R.id.lv_data);
    ListView trendsList = tabRoot(screen, 1).findViewById(R.id.lv_data);
    await(() -> newsList.getCount() == 15);
    scrollToEnd(newsList);
    // 17 items in all: 15 on page 1 and 2 on page 2.
    await(() -> newsList.getCount() == 17);
    List<String> titles = rowTexts(newsList, R.id.tv_title);
    assertEquals("成都装修资讯第1期", titles.get(16));
    assertFalse(titles.toString().contains("北京"));   // the other city's items stay out

    click(screen, R.id.rbt_trends);
    await(() -> trendsList.getCount() == 15);
    // Lets late answers land before the load-more is triggered.
    settle();
    scrollToEnd(trendsList);
    await(() -> trendsList.getCount() == 16);
    assertEquals("恭喜经纪人张**推荐客户签单成功", rowTexts(trendsList, R.id.tv_title).get(15));
    click(screen, R.id.rbt_trends);   // tapping the tab again reloads page 1 in place of the list
    await(() -> trendsList.getCount() == 15);
  }

  // ------------------------------------------------------------------ novice guide

  @Test
  public void noviceGuideShowsTheGuidePageWithBroker() {
    loggedIn("13900000001");
    NoviceActivity novice = open(NoviceActivity.class, null);
    WebView web = novice.findViewById(R.id.web_novice);
    await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
    // The page content must equal the server's content exactly. The page must also have the broker
    // bridge as a JsObject, with JavaScript enabled for the page to reach it.
    String expected = call("novice/getNovice").getAsJsonObject("data").get("content").getAsString();
    assertEquals(expected, shadowOf(web).getLastLoadDataWithBaseURL().data);
    assertTrue(shadowOf(web).getJavascriptInterface("broker") instanceof JsObject);
    assertTrue(web.getSettings().getJavaScriptEnabled());
  }

  // ------------------------------------------------------------------ APK download

  @Test
  public void apkDownloadsOnceAfterStoragePermissionAndOpensTheInstaller() throws Exception {
    DownApkActivity screen = openDownApk();
    ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
    assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    // Answering with a grant starts the download.
    answer(screen, asked, true);

    await(() -> shadowOf(screen).peekNextStartedActivity() != null);
    Intent install = started(screen);
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals("app.apk", install.getData().getLastPathSegment());
    byte[] apk = Files.readAllBytes(new File(install.getData().getPath()).toPath());
    // An APK is a ZIP archive, and ZIP files begin with the bytes P and K, so this proves real
    // file content was written.
    assertTrue(apk.length > 0 && apk[0] == 'P' && apk[1] == 'K');
    settle();   // one grant, one installer: no second one follows
    assertNull(started(screen));
  }

  @Test
  public void apkScreenClosesOnlyWhenPermissionIsRefusedForGood() {
    DownApkActivity refusedForGood = openDownApk();
    // With no rationale reported, a denial is taken as final: the screen closes without starting
    // anything.
    answer(refusedForGood, shadowOf(refusedForGood).getLastRequestedPermission(), false);
    assertTrue(refusedForGood.isFinishing());
    assertNull(started(refusedForGood));

    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    // With a rationale to show for both storage permissions, a denial counts as a first refusal:
    // the screen stays open and starts nothing.
    shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
    shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
    DownApkActivity refusedOnce = openDownApk();
    answer(refusedOnce, shadowOf(refusedOnce).getLastRequestedPermission(), false);
    assertFalse(refusedOnce.isFinishing());
    assertNull(started(refusedOnce));
  }

  // ------------------------------------------------------------------ push receiver

  @Test
  public void pushReceiverLogsEachJPushAction() {
    // The log is cleared so that only the broadcasts below are counted.
    ShadowLog.clear();
    String p = "cn.jpush.android.";
    broadcast(new Intent(p + "intent.REGISTRATION").putExtra(p + "REGISTRATION_ID", "reg-42"));
    broadcast(new Intent(p + "intent.MESSAGE_RECEIVED").putExtra(p + "MESSAGE", "自定义消息"));
    broadcast(new Intent(p + "intent.NOTIFICATION_RECEIVED").putExtra(p + "NOTIFICATION_ID", 7));
    broadcast(new Intent(p + "intent.NOTIFICATION_OPENED").putExtra(p + "NOTIFICATION_ID", 7));
    broadcast(new Intent(p + "intent.ACTION_RICHPUSH_CALLBACK").putExtra(p + "EXTRA", "{\"k\":1}"));
    broadcast(new Intent(p + "intent.CONNECTION").putExtra(p + "CONNECTION_CHANGE", true));
    // The unknown action is handed straight to the receiver instead of being broadcast, so it
    // reaches onReceive directly.
    new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(p + "intent.OTHER"));

    List<String> logged = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPush")) {
      // Lines containing onReceive are dropped, so only the per-action messages are compared, in
      // the order they were sent.
      if (!item.msg.contains("onReceive")) {
        logged.add(item.msg);
      }
    }
    assertEquals(Arrays.asList(
        "[MyReceiver] 接收Registration Id : reg-42",
        "[MyReceiver] 接收到推送下来的自定义消息: 自定义消息",
        "[MyReceiver] 接收到推送下来的通知",
        "[MyReceiver] 接收到推送下来的通知的ID: 7",
        "[MyReceiver] 用户点击打开了通知",
        "[MyReceiver] 用户收到到RICH PUSH CALLBACK: {\"k\":1}",
        "[MyReceiver]cn.jpush.android.intent.CONNECTION connected state change to true",
        "[MyReceiver] Unhandled intent - cn.jpush.android.intent.OTHER"), logged);
  }

  // ------------------------------------------------------------------ city result

  @Test
  public void cityResultEnterOnAnEmptyFieldAsksForInput() {
    CityResultActivity screen = open(CityResultActivity.class, null);
    TextView edit = screen.findViewById(R.id.edit_result_search);
    // Enter on an empty field only shows a toast.
    enter(edit);
    assertEquals("请输入信息!", ShadowToast.getTextOfLatestToast());

    ShadowToast.reset();
    edit.setText("成都");
    enter(edit);
    // With text present, Enter shows no toast at all.
    assertNull(ShadowToast.getLatestToast());
  }

  // ------------------------------------------------------------------ helpers

  private static <T extends Activity> T follow(Intent next, Class<T> type) {
    // Checks that the intent targets the expected class, builds that activity from it, and idles
    // so its posted work runs.
    assertEquals(type.getName(), next.getComponent().getClassName());
    T activity = Robolectric.buildActivity(type, next).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** The shown row at a position (the adapters set their taps on the row view). */
  private static View laidOutRow(ListView list, int position) {
    // setSelection brings the row into view, and a fixed measure and layout then creates the
    // children. The child index is the position minus the first visible position: for example,
    // position 16 with first visible row 10 gives child 6.
    list.setSelection(position);
    shadowOf(Looper.getMainLooper()).idle();
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    return list.getChildAt(position - list.getFirstVisiblePosition());
  }

  private static List<String> rowTexts(ListView list, int id) {
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < list.getCount(); i++) {
      // Each row is built detached through getView, so rows off screen are read as well.
      View view = list.getAdapter().getView(i, null, list);
      texts.add(((TextView) view.findViewById(id)).getText().toString());
    }
    return texts;
  }

  /** Scrolls as a user does to the last row, which the list's refresh view answers with load-more. */
  private static void scrollToEnd(ListView list) {
    laidOutRow(list, list.getCount() - 1);
  }

  /** The root view of the i-th fragment of the news/trends screen. */
  private static View tabRoot(NewsTrendsActivity screen, int i) {
    // Depends on the fragment manager's list order: index 0 is news and index 1 is trends.
    return screen.getSupportFragmentManager().getFragments().get(i).getView();
  }

  private static boolean shown(View fragmentRoot) {
    return fragmentRoot.getVisibility() == View.VISIBLE;
  }

  private static DownApkActivity openDownApk() {
    // The download address is built from the allpeople.server system property.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownApkActivity.class)
        .putExtra("url", System.getProperty("allpeople.server") + "file/app.apk");
    DownApkActivity screen = Robolectric.buildActivity(DownApkActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // Android's permission dialog is the first thing the screen starts
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(screen).getAction());
    return screen;
  }

  /** The user answers Android's permission dialog for everything asked. */
  private static void answer(DownApkActivity screen, ShadowActivity.PermissionsRequest asked, boolean grant) {
    // Builds one result per requested permission, either all granted or all denied. On a grant the
    // application is also given the permissions, so later permission checks pass.
    int[] results = new int[asked.requestedPermissions.length];
    Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
    if (grant) {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
    }
    screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lets answers still on their way arrive. */
  private static void settle() {
    // 25 rounds of 20 ms, about half a second in all, with the main looper idled after each sleep
    // so callbacks from background work run.
    for (int i = 0; i < 25; i++) {
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static void broadcast(Intent intent) {
    // Sent with the app package as category. The looper is then idled so the receiver runs before
    // the next broadcast, keeping the log order the same as the send order.
    RuntimeEnvironment.getApplication().sendBroadcast(intent.addCategory("com.quasavio.allpeoplecustomer"));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void enter(TextView edit) {
    // Both a down and an up event are sent, followed by an idle so that any toast is posted before
    // the check.
    edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    shadowOf(Looper.getMainLooper()).idle();
  }
}
