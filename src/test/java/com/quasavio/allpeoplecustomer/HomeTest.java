/*
 * Drives the main screen, the city picker, the home header, the home shop list and shop search
 * through Robolectric, checking both what the screens show and which screen each tap starts. Each
 * test logs a seeded account in, opens an activity and polls with await until asynchronous server
 * answers reach the adapters. It then follows the started intents with next(...) and builds the
 * next activity from them when it needs to. Server state is checked by calling endpoints directly
 * through call(...) and comparing shop and city ids with what the lists hold. The class runs in
 * Robolectric's native graphics mode, which the bitmap colour reads in shownColours rely on.
 */
package com.quasavio.allpeoplecustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonElement;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.entity.City;
import com.quasavio.allpeoplecustomer.model.entity.ShopBean;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.view.activity.CityActivity;
import com.quasavio.allpeoplecustomer.view.activity.InviteFiendActivity;
import com.quasavio.allpeoplecustomer.view.activity.MainActivity;
import com.quasavio.allpeoplecustomer.view.activity.MessageActivity;
import com.quasavio.allpeoplecustomer.view.activity.NewsTrendsActivity;
import com.quasavio.allpeoplecustomer.view.activity.NoviceActivity;
import com.quasavio.allpeoplecustomer.view.activity.RankingActivity;
import com.quasavio.allpeoplecustomer.view.activity.RecommendActivity;
import com.quasavio.allpeoplecustomer.view.activity.SearchActivity;
import com.quasavio.allpeoplecustomer.view.activity.SearchResultActivity;
import com.quasavio.allpeoplecustomer.view.activity.StoreActivity;
import com.quasavio.allpeoplecustomer.view.activity.WebActivity;
import com.quasavio.allpeoplecustomer.view.fragment.CategoryFragment;
import com.quasavio.allpeoplecustomer.view.fragment.HomeFragment;
import com.quasavio.allpeoplecustomer.view.fragment.MineFragment;
import com.quasavio.allpeoplecustomer.view.fragment.PointFragment;
import com.quasavio.allpeoplecustomer.view.defindview.MySlider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Main tabs and Back, city choice, home header, home shop list, shop search. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTestBase {

  /**
   * Account shared by the tests that need a city already set; its 24 shops fill one page of 15 and
   * a second page of 9.
   */
  private static final String SEEDED = "13900000001";   // 成都, unread messages, 24 shops in the city

  // ------------------------------------------------------------------ main tabs and Back

  @Test
  public void tabsShowOneFragmentEachAndBackLeavesOnlyWhenConfirmed() {
    loggedIn(SEEDED);
    MainActivity main = open(MainActivity.class, null);
    // Home is the tab shown on open. Each tab button must then hide the other three, and the run
    // ends on home so Back is tried from there.
    assertShown(main, HomeFragment.class);
    click(main, R.id.bt_recommend);
    assertShown(main, CategoryFragment.class);
    click(main, R.id.bt_point);
    assertShown(main, PointFragment.class);
    click(main, R.id.bt_mine);
    assertShown(main, MineFragment.class);
    click(main, R.id.bt_home);
    assertShown(main, HomeFragment.class);

    // Back does not leave at once: it raises a confirm dialog, and the activity must still be
    // running while that dialog shows.
    pressBack(main);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("是否退出应用", ((TextView) dialog.findViewById(R.id.edit_write)).getText().toString());
    assertFalse(main.isFinishing());
    tap(dialog.findViewById(R.id.text_cancel));
    idle();
    assertFalse(dialog.isShowing());
    assertFalse(main.isFinishing());

    // A second Back raises a new dialog, and confirming that one finishes the activity.
    pressBack(main);
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_sure));
    idle();
    assertTrue(main.isFinishing());
  }

  // ------------------------------------------------------------------ city choice

  @Test
  public void newUserChoosesCityBoundOnServerAndShownOnHome() {
    // A fresh account with no city is sent straight to the picker, marked by the extra
    // "chooseSureCity".
    AccountInfo account = loggedIn("13800000601");
    MainActivity main = open(MainActivity.class, null);
    Intent next = next(main);
    assertEquals(CityActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("chooseSureCity", next.getStringExtra("city"));
    CityActivity city = Robolectric.buildActivity(CityActivity.class, next).setup().get();
    ListView cities = city.findViewById(R.id.alv_city);
    await(() -> cities.getAdapter().getCount() == 14);   // all cities, not only those with shops

    // grouped by first letter: letters never go down, each group's header shows once
    List<String> letters = new ArrayList<>();
    // Rows are built detached through getView, so every row's header is checked, not only the rows
    // on screen.
    for (int i = 0; i < cities.getAdapter().getCount(); i++) {
      View row = cities.getAdapter().getView(i, null, cities);
      TextView header = row.findViewById(R.id.tv_letter);
      if (header.getVisibility() == View.VISIBLE) letters.add(header.getText().toString());
    }
    // Nine headers for 14 cities, so some letter groups hold more than one city.
    assertEquals(List.of("B", "C", "G", "H", "N", "S", "T", "W", "X"), letters);

    // the index jumps to a letter's first city; typing a name's first character does the same
    MySlider slider = city.findViewById(R.id.slider);
    // The touch lands in the middle of the slot at index 6, assuming slots of equal height. For
    // example, with 27 slots on a 270-pixel slider, y = 65, which lies inside slot 6's range of 60
    // to 70.
    touch(slider, MotionEvent.ACTION_DOWN, slider.getHeight() * (6.5f / MySlider.LETTERS.length));  // "G"
    assertEquals("G", text(city, R.id.tv_letter));
    // Row 4 is G's first city, which puts the B and C groups in rows 0 to 3.
    assertEquals(4, cities.getFirstVisiblePosition());
    type(city, R.id.edit_search, "南京");
    idle();
    // 南京 falls under N, after the G and H groups, so the list moves to row 6.
    assertEquals(6, cities.getFirstVisiblePosition());
    // an empty search with Enter asks for input
    type(city, R.id.edit_search, "");
    city.findViewById(R.id.edit_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    assertEquals("请输入信息!", ShadowToast.getTextOfLatestToast());

    // The row is found by name rather than by a fixed index, so the test does not depend on the
    // list's order.
    int chengdu = rowOf(cities, "成都");
    shadowOf(cities).performItemClick(chengdu);
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("是否切换到成都?", shadowOf(ask).getMessage().toString());
    tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
    // Polled here, while the later-change test checks finishing straight after its tap.
    await(city::isFinishing);

    // A first choice is stored on the server and read back through user/user; the local account
    // also takes the new city name.
    assertEquals(510100, call("user/user", "userId", "" + account.getId()).getAsJsonObject("data").get("city_id").getAsInt());
    assertEquals("成都", DataSaveUtils.getInstance().getAccountInfo().getCity_name());
    // The home fragment created before the picker opened updates its own city label without being
    // reopened.
    View home = fragment(main, HomeFragment.class).getView();
    assertEquals("成都", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
    ViewPager banner = pager(home, R.id.banner);
    await(() -> banner.getAdapter().getCount() == 3);   // the city's banners are loaded again
    // the home shop list and the category tab list the chosen city's shops, page 2 included
    assertListsAll(home, home.findViewById(R.id.lv_shop), shopsOf(510100));
    click(main, R.id.bt_recommend);
    View tab = fragment(main, CategoryFragment.class).getView();
    assertListsAll(tab, tab.findViewById(R.id.lv_data), shopsOf(510100));
  }

  @Test
  public void laterCityChangeIsLocalAndReloadsTheHeader() {
    AccountInfo account = loggedIn("13900000002");   // 成都, one unread message
    MainActivity main = open(MainActivity.class, null);
    View home = fragment(main, HomeFragment.class).getView();
    View dot = home.findViewById(R.id.img_dot);
    // The dot must show first, so that its disappearance later proves the header was reloaded.
    await(() -> dot.getVisibility() == View.VISIBLE);
    // Fetching page 1 through the server marks the message read, so only a reload of the header
    // can hide the dot.
    call("messages/message_list", "userId", "" + account.getId(), "pageNumber", "1");   // read on another device

    tap(home.findViewById(R.id.tv_city));
    Intent next = next(main);
    assertEquals(CityActivity.class.getName(), next.getComponent().getClassName());
    CityActivity city = Robolectric.buildActivity(CityActivity.class, next).setup().get();
    ListView cities = city.findViewById(R.id.alv_city);
    await(() -> cities.getAdapter().getCount() == 3);   // the cities with shops: 北京, 成都, 重庆
    shadowOf(cities).performItemClick(rowOf(cities, "重庆"));
    tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    // Checked at once, with no polling, since a later change makes no wait before closing.
    assertTrue(city.isFinishing());
    assertEquals(500100, DataSaveUtils.getInstance().getAccountInfo().getCity_id());
    // The later change stays local: the account now holds 500100, while the server still holds
    // 510100 from before.
    assertEquals(510100, call("user/user", "userId", "" + account.getId()).getAsJsonObject("data").get("city_id").getAsInt());
    assertEquals("重庆", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
    ViewPager banner = pager(home, R.id.banner);
    await(() -> banner.getAdapter().getCount() == 1 && dot.getVisibility() == View.GONE);   // 重庆's banners, all read
    assertListsAll(home, home.findViewById(R.id.lv_shop), shopsOf(500100));
    click(main, R.id.bt_recommend);
    View tab = fragment(main, CategoryFragment.class).getView();
    assertListsAll(tab, tab.findViewById(R.id.lv_data), shopsOf(500100));
  }

  // ------------------------------------------------------------------ home header

  @Test
  public void homeHeaderShowsFetchedBannersDotAndNewsAndBannerTapsLeadOn() {
    loggedIn(SEEDED);
    MainActivity main = open(MainActivity.class, null);
    View home = fragment(main, HomeFragment.class).getView();
    ViewPager banner = pager(home, R.id.banner);
    ViewPager activities = pager(home, R.id.banner_activity);
    await(() -> banner.getAdapter().getCount() == 3 && activities.getAdapter().getCount() == 2);
    // Compared as sets of colours rather than by order. colours derives one colour per file name,
    // and shownColours reads the colour back from each decoded bitmap.
    assertEquals(colours("banner1.png", "banner2.png"), shownColours(banner));
    assertEquals(colours("activity1.png", "activity2.png"), shownColours(activities));
    assertEquals(View.VISIBLE, home.findViewById(R.id.img_dot).getVisibility());   // unread messages

    ViewGroup marquee = home.findViewById(R.id.marqueeView);
    await(() -> marquee.getChildCount() > 0);
    List<String> news = new ArrayList<>();
    // Every marquee child is read, so the check below covers every loaded line.
    for (int i = 0; i < marquee.getChildCount(); i++) news.add(((TextView) marquee.getChildAt(i)).getText().toString());
    assertTrue(news.contains("全民客户经纪人李**本月推荐客户20位"));
    // No line holding that word may reach the marquee.
    for (String line : news) assertFalse(line, line.contains("赋客宝"));

    tap(banner, 0);   // type 0: the detail as HTML
    Intent web = next(main);
    assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
    assertTrue(web.getStringExtra("data").contains("推荐客户赚佣金"));
    tap(banner, 2);   // type 3: the link
    assertEquals("https://www.example.com/spring", next(main).getStringExtra("data"));
    tap(banner, 1);   // type 1: the shop is fetched, then its page opens
    Intent[] store = new Intent[1];   // the start's permission request may still be queued: wait for a screen
    // Storing the first non-null result in the array lets the lambda keep it across polls, since a
    // lambda can only read effectively final locals.
    await(() -> store[0] != null || (store[0] = next(main)) != null);
    assertEquals(StoreActivity.class.getName(), store[0].getComponent().getClassName());
    assertEquals("锦城装饰", ((ShopBean) store[0].getSerializableExtra("data")).getShop_name());
    tap(activities, 0);   // a link
    assertEquals("https://www.example.com/activity/1", next(main).getStringExtra("data"));
    tap(activities, 1);   // rich text
    assertTrue(next(main).getStringExtra("data").contains("推荐有礼"));
  }

  // ------------------------------------------------------------------ home shop list

  @Test
  public void homeShopListPagesByFifteenAndLeadsOn() {
    loggedIn(SEEDED);
    MainActivity main = open(MainActivity.class, null);
    View home = fragment(main, HomeFragment.class).getView();
    ListView shops = home.findViewById(R.id.lv_shop);
    // Page 1 holds 15 of the seeded account's 24 shops.
    await(() -> shops.getAdapter().getCount() == 15);
    XRefreshView refresh = home.findViewById(R.id.refresh);
    ScrollView scroll = (ScrollView) refresh.getChildAt(0);
    scroll.scrollTo(0, scroll.getChildAt(0).getHeight());   // to the end: the next page
    await(() -> shops.getAdapter().getCount() == 24);
    // 24 distinct ids: page 2 added the other nine shops without repeating any from page 1.
    assertEquals(24, ids(shops).size());
    // The view is scrolled back to the top first, so the following drag is taken as pull to
    // refresh rather than as a scroll.
    scroll.scrollTo(0, 0);
    idle();
    drag(refresh, 400);   // pull to refresh: page 1 again
    // Refresh replaces the list with page 1 instead of adding to it, so the count falls back from
    // 24 to 15.
    await(() -> shops.getAdapter().getCount() == 15);

    // Row 3 is built through the adapter, and tapping it must open the same shop, compared by
    // name.
    View row = shops.getAdapter().getView(3, null, shops);
    String name = ((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString();
    tap(row);
    Intent store = next(main);
    assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
    assertEquals(name, ((ShopBean) store.getSerializableExtra("data")).getShop_name());

    // Each header view is paired with the screen that tapping it must start.
    Object[][] shortcuts = {{R.id.edit_search, SearchActivity.class}, {R.id.img_message, MessageActivity.class},
        {R.id.tv_kh, RecommendActivity.class}, {R.id.tv_xszd, NoviceActivity.class},
        {R.id.tv_phb, RankingActivity.class}, {R.id.tv_yqhy, InviteFiendActivity.class}};
    for (Object[] s : shortcuts) {
      tap(home.findViewById((Integer) s[0]));
      assertEquals(((Class<?>) s[1]).getName(), next(main).getComponent().getClassName());
    }
    ViewGroup marquee = home.findViewById(R.id.marqueeView);
    await(() -> marquee.getChildCount() > 0);
    tap(marquee.getChildAt(0));
    assertEquals(NewsTrendsActivity.class.getName(), next(main).getComponent().getClassName());
  }

  // ------------------------------------------------------------------ shop search

  @Test
  public void searchKeepsHistoryOnceAndListsAllMatchingShopsPageByPage() {
    loggedIn(SEEDED);
    SearchActivity search = open(SearchActivity.class, null);
    // Enter on an empty field only shows a toast and starts nothing.
    enter(search);
    assertEquals("请输入门店名称", ShadowToast.getTextOfLatestToast());
    assertEquals(null, next(search));

    type(search, R.id.edit_search, "家");
    enter(search);
    Intent next = next(search);
    assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("家", next.getStringExtra("data"));
    // The field is cleared once a search has started.
    assertEquals("", text(search, R.id.edit_search));
    type(search, R.id.edit_search, "家");
    enter(search);
    // Called only to take the second search's started screen off the queue; that screen is not
    // checked.
    next(search);
    ListView history = search.findViewById(R.id.lv_data);
    // The same word searched twice still leaves a single history entry.
    assertEquals(1, history.getAdapter().getCount());
    // History is persisted: a newly opened SearchActivity loads the same single entry.
    assertEquals(1, ((ListView) open(SearchActivity.class, null).findViewById(R.id.lv_data)).getAdapter().getCount());

    // The results screen is built from the first search's intent, which carries the keyword 家.
    SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
    ListView shops = result.findViewById(R.id.lv_data);
    await(() -> shops.getAdapter().getCount() == 6);   // first page of 6
    drag(result.findViewById(R.id.refresh), -400);       // pull up: the next page
    // At least 7 rather than exactly, since the second page can arrive in one go; the checks below
    // fix the exact total.
    await(() -> shops.getAdapter().getCount() >= 7);
    idle();
    List<String> names = new ArrayList<>();
    for (int i = 0; i < shops.getAdapter().getCount(); i++) names.add(((ShopBean) shops.getAdapter().getItem(i)).getShop_name());
    assertEquals(7, new HashSet<>(names).size());   // the seven 成都 shops whose names hold 家, each once
    assertEquals(7, names.size());
    // Every listed name must hold the keyword, with the name itself as the failure message.
    for (String n : names) assertTrue(n, n.contains("家"));

    // With 家 already stored, six distinct words have now been searched, and only five are kept.
    for (String word : List.of("a", "b", "c", "d", "e")) {
      type(search, R.id.edit_search, word);
      enter(search);
    }
    assertEquals(5, history.getAdapter().getCount());   // the five latest, newest first
    assertEquals("e", history.getAdapter().getItem(0));

    click(search, R.id.tv_clear);
    Dialog ask = ShadowDialog.getLatestDialog();
    assertEquals("是否清除搜索记录", ((TextView) ask.findViewById(R.id.edit_write)).getText().toString());
    tap(ask.findViewById(R.id.text_sure));
    assertEquals(0, history.getAdapter().getCount());
    // Clearing also removes the stored history, as a newly opened screen shows.
    assertEquals(0, ((ListView) open(SearchActivity.class, null).findViewById(R.id.lv_data)).getAdapter().getCount());
  }

  // ------------------------------------------------------------------ helpers

  /** Exactly the given tab fragment is shown. */
  private static void assertShown(FragmentActivity activity, Class<? extends Fragment> type) {
    // All four tab fragments are checked: only the expected one may be unhidden with its view
    // shown. The tab's simple name labels a failing case.
    for (Class<? extends Fragment> tab : List.of(HomeFragment.class, CategoryFragment.class, PointFragment.class, MineFragment.class)) {
      Fragment f = fragment(activity, tab);
      assertEquals(tab.getSimpleName(), tab == type, !f.isHidden() && f.getView().isShown());
    }
  }

  private static void pressBack(Activity activity) {
    // Both a down and an up event are sent, as with a real key press, and the looper is then idled
    // so the dialog is shown.
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    idle();
  }

  private static void enter(Activity activity) {
    // Only the down event is sent; that is the event the search screens act on.
    activity.findViewById(R.id.edit_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    idle();
  }

  private static void touch(View view, int action, float y) {
    long now = SystemClock.uptimeMillis();
    // Builds one event per call at the view's horizontal centre, with the same down and event
    // time. The event is recycled after dispatch, and the looper is idled so handlers run before
    // the next step.
    MotionEvent e = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0);
    view.dispatchTouchEvent(e);
    e.recycle();
    idle();
  }

  /** A finger drags dy down (negative: up) over the view. */
  private static void drag(View view, float dy) {
    // Starts at mid-height and moves in two halves. For example, with a 1000-pixel view and dy
    // 400, the touch goes down at 500, moves to 700 and then 900, and lifts at 900.
    float y = view.getHeight() / 2f;
    touch(view, MotionEvent.ACTION_DOWN, y);
    touch(view, MotionEvent.ACTION_MOVE, y + dy / 2);
    touch(view, MotionEvent.ACTION_MOVE, y + dy);
    touch(view, MotionEvent.ACTION_UP, y + dy);
  }

  private static int rowOf(ListView list, String cityName) {
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      // Matches on the City item's name; if no row matches, the test fails.
      if (cityName.equals(((City) list.getAdapter().getItem(i)).getCity_name())) {
        return i;
      }
    }
    throw new AssertionError("no row " + cityName);
  }

  private static Set<Integer> ids(ListView list) {
    Set<Integer> ids = new HashSet<>();
    // Comparing this set's size with the row count reveals any shop listed twice.
    for (int i = 0; i < list.getAdapter().getCount(); i++) ids.add(((ShopBean) list.getAdapter().getItem(i)).getId());
    return ids;
  }

  /** The stand-in's shops in that city. */
  private static Set<Integer> shopsOf(int cityId) {
    Set<Integer> ids = new HashSet<>();
    // Asks for a page size of 100 so that every shop of the city comes back in a single call.
    for (JsonElement shop : call("shop/shop_list", "cityId", "" + cityId, "pageSize", "100").getAsJsonArray("data")) {
      ids.add(shop.getAsJsonObject().get("id").getAsInt());
    }
    return ids;
  }

  /** Once the list shows page 1 of these shops, scrolling to its end loads the rest: then it holds exactly them. */
  private static void assertListsAll(View root, ListView list, Set<Integer> shops) {
    // First waits for page 1: at most 15 rows, each of them one of the city's shops. For 24 shops
    // that is 15 rows, and for 5 shops it is all 5.
    await(() -> list.getAdapter().getCount() == Math.min(15, shops.size()) && shops.containsAll(ids(list)));
    ScrollView scroll = (ScrollView) ((ViewGroup) root.findViewById(R.id.refresh)).getChildAt(0);
    // Scrolling the refresh view's scroll view to its end loads the rest of the list.
    scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
    await(() -> list.getAdapter().getCount() == shops.size() && ids(list).equals(shops));
  }

  private static ViewPager pager(View root, int bannerId) {
    // The banner view holds its ViewPager as its first child.
    return (ViewPager) ((ViewGroup) root.findViewById(bannerId)).getChildAt(0);
  }

  /** Taps the banner item at that position. */
  private static void tap(ViewPager pager, int position) {
    // The pager jumps to the page without animation; the page view is then instantiated for that
    // position and clicked.
    pager.setCurrentItem(position, false);
    idle();
    ((View) pager.getAdapter().instantiateItem(pager, position)).performClick();
    idle();
  }

  /** The placeholder colour the stand-in draws for an image name. */
  private static Set<Integer> colours(String... names) {
    Set<Integer> set = new HashSet<>();
    // The expected colour is computed from each file name's hashCode through rgb565.
    for (String n : names) set.add(rgb565(n.hashCode()));
    return set;
  }

  private static Set<Integer> shownColours(ViewPager pager) {
    pager.setCurrentItem(0, false);
    idle();
    // Waits until the pager has children and every child ImageView holds a BitmapDrawable, so that
    // no image is still loading.
    await(() -> {
      for (int i = 0; i < pager.getChildCount(); i++) {
        if (!(((ImageView) pager.getChildAt(i)).getDrawable() instanceof BitmapDrawable)) return false;
      }
      return pager.getChildCount() > 0;
    });
    Set<Integer> set = new HashSet<>();
    // Only the pages the pager currently holds as children are counted.
    for (int i = 0; i < pager.getChildCount(); i++) {
      set.add(colour(((BitmapDrawable) ((ImageView) pager.getChildAt(i)).getDrawable()).getBitmap()));
    }
    return set;
  }
}
