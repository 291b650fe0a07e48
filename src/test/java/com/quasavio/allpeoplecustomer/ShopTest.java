/*
 * Drives the shop screens end to end under Robolectric: the category tab's paged type grid, its
 * sort and category popups and paged shop list, one type's shop list, the store page with its
 * image, case and customer tabs, and the web page with its five buttons. Each test opens a screen
 * through the base class helpers. It then takes the Intent the current activity started and builds
 * the next activity from it, because Robolectric records started activities rather than launching
 * them. The popup helpers read the popup the application showed last, so they work only while the
 * wanted popup is the newest one.
 */
package com.quasavio.allpeoplecustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.quasavio.allpeoplecustomer.model.entity.CategoryLabel;
import com.quasavio.allpeoplecustomer.model.entity.ShopBean;
import com.quasavio.allpeoplecustomer.model.entity.ShopClient;
import com.quasavio.allpeoplecustomer.view.activity.MainActivity;
import com.quasavio.allpeoplecustomer.view.activity.RecommendActivity;
import com.quasavio.allpeoplecustomer.view.activity.ShopListActivity;
import com.quasavio.allpeoplecustomer.view.activity.StoreActivity;
import com.quasavio.allpeoplecustomer.view.activity.WebActivity;
import com.quasavio.allpeoplecustomer.view.fragment.CategoryFragment;
import com.quasavio.allpeoplecustomer.view.fragment.CustomerFragment;
import com.quasavio.allpeoplecustomer.view.fragment.ExampleFragment;
import com.quasavio.allpeoplecustomer.view.fragment.RecommendFragment;
import com.quasavio.allpeoplecustomer.view.fragment.StoreFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/** The category tab and a category's shop list, the store page, the web page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest extends AppTestBase {

  /**
   * The first two tests log in as this account, so every count and shop name they expect depends
   * on its seeded data.
   */
  private static final String SEEDED = "13900000001";   // 成都: 24 shops of 10 types

  // ------------------------------------------------------------------ category tab and a category's shop list

  @Test
  public void categoryTabPagesTheTypesAndItsPopupsFilterAndSortThePagedList() {
    loggedIn(SEEDED);
    MainActivity main = open(MainActivity.class, null);
    click(main, R.id.bt_recommend);
    View tab = fragment(main, CategoryFragment.class).getView();

    // ten types in pages of 8, one indicator dot per page
    ViewPager pages = tab.findViewById(R.id.view_pager);
    // Ten types at eight cells a page make two pages (8 + 2). The adapter is checked for null
    // first because it may not be set yet when the tab first shows.
    await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
    assertEquals(2, ((ViewGroup) tab.findViewById(R.id.indicator)).getChildCount());
    List<Integer> cells = new ArrayList<>();
    // The cell counts are sorted because the pager's child order need not match page order, so the
    // sorted counts must be [2, 8].
    for (int i = 0; i < pages.getChildCount(); i++) cells.add(((GridView) pages.getChildAt(i)).getAdapter().getCount());
    cells.sort(null);
    assertEquals(List.of(2, 8), cells);

    ListView shops = tab.findViewById(R.id.lv_data);
    // The first page of the list holds 15 of the 24 seeded shops.
    await(() -> shops.getAdapter().getCount() == 15);

    // sort popup: most signed first, still paged; scrolling to the end loads the rest
    tap(tab.findViewById(R.id.ll_sort));
    // Position 2 of the sort popup is expected to be the most-signed order, as the label check
    // below confirms.
    pick(2);
    assertEquals("签单最多", ((TextView) tab.findViewById(R.id.tv_sort)).getText().toString());
    await(() -> List.of("锦城装饰", "川西建材市场", "蓉城家装设计").equals(
        List.of(shop(shops, 0).getShop_name(), shop(shops, 1).getShop_name(), shop(shops, 2).getShop_name())));
    assertEquals(15, shops.getAdapter().getCount());
    // Each neighbouring pair of the 15 rows is compared, which makes 14 checks, so sign counts
    // must not rise down the list. A sign_number that is not an integer throws
    // NumberFormatException here.
    for (int i = 1; i < 15; i++) {
      assertTrue(Integer.parseInt(shop(shops, i - 1).getSign_number()) >= Integer.parseInt(shop(shops, i).getSign_number()));
    }
    ScrollView scroll = (ScrollView) ((ViewGroup) tab.findViewById(R.id.refresh)).getChildAt(0);
    // Scrolling the ScrollView inside the refresh container by its content's height reaches the
    // bottom, which should load the other 9 shops (15 + 9 = 24).
    scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
    await(() -> shops.getAdapter().getCount() == 24);

    // category popup: all categories first, then the types; a type keeps only its shops
    tap(tab.findViewById(R.id.ll_all_category));
    // Row 0 of the category popup is the all-categories entry, so the types start at position 1.
    // pick(3) therefore selects the third type, which is expected to be 家具 with 3 shops.
    assertEquals("全部品类", ((CategoryLabel) popupList().getAdapter().getItem(0)).getType_name());
    pick(3);
    assertEquals("家具", ((TextView) tab.findViewById(R.id.tv_allCategory)).getText().toString());
    await(() -> shops.getAdapter().getCount() == 3);
    for (int i = 0; i < 3; i++) assertEquals("家具", shop(shops, i).getType_name());

    // a category cell opens that type's shop list
    GridView firstPage = (GridView) pages.getChildAt(0);
    // Because pager child order is not fixed, the page holding 8 cells is taken as the first page;
    // its cell 1 is expected to be 建材.
    if (firstPage.getAdapter().getCount() != 8) firstPage = (GridView) pages.getChildAt(1);
    tap(firstPage.getAdapter().getView(1, null, firstPage));   // 建材
    Intent next = next(main);
    assertEquals(ShopListActivity.class.getName(), next.getComponent().getClassName());
    // The captured Intent is used to build and set up the shop list activity by hand.
    ShopListActivity list = Robolectric.buildActivity(ShopListActivity.class, next).setup().get();
    assertEquals("建材", text(list, R.id.tv_title));
    ListView typeShops = list.findViewById(R.id.lv_data);
    // Only shops of the tapped type should load, which is 3 for 建材.
    await(() -> typeShops.getAdapter().getCount() == 3);
    for (int i = 0; i < 3; i++) assertEquals("建材", shop(typeShops, i).getType_name());
  }

  // ------------------------------------------------------------------ store page

  @Test
  public void storePageShowsImagesCasesAndCustomersAndRecommendsToThatShop() {
    loggedIn(SEEDED);
    CategoryLabel decoration = new CategoryLabel();
    decoration.setId(1);
    decoration.setType_name("装修公司");
    // The extra is a category label with id 1 and its name, so the list should load that
    // category's 4 shops.
    ShopListActivity list = open(ShopListActivity.class, decoration);
    ListView shops = list.findViewById(R.id.lv_data);
    await(() -> shops.getAdapter().getCount() == 4);
    // Row 0 is expected to be 锦城装饰, the shop with id 1 that the customer and recommend checks
    // below use.
    tap(shops.getAdapter().getView(0, null, shops));   // 锦城装饰
    Intent next = next(list);
    assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
    StoreActivity store = Robolectric.buildActivity(StoreActivity.class, next).setup().get();
    assertEquals("锦城装饰", text(store, R.id.tv_title));

    ViewGroup images = fragment(store, StoreFragment.class).getView().findViewById(R.id.ll_shop);
    // Three images are expected for this shop. The first and third are then checked by file name
    // inside await, because the pictures can arrive after the views exist.
    assertEquals(3, images.getChildCount());
    await(() -> shows(images.getChildAt(0), "shop1_1.png") && shows(images.getChildAt(2), "shop1_3.png"));
    TabLayout tabs = store.findViewById(R.id.tabLayout);
    tabs.getTabAt(1).select();
    // idle() runs before the visibility check so that the tab switch has taken effect.
    idle();
    assertTrue(fragment(store, ExampleFragment.class).isVisible());
    ViewGroup cases = fragment(store, ExampleFragment.class).getView().findViewById(R.id.ll_case);
    assertEquals(2, cases.getChildCount());
    await(() -> shows(cases.getChildAt(1), "case1_2.png"));

    tabs.getTabAt(2).select();
    idle();
    assertTrue(fragment(store, CustomerFragment.class).isVisible());
    ListView customers = fragment(store, CustomerFragment.class).getView().findViewById(R.id.lv_data);
    List<String> expected = new ArrayList<>();
    // The expected names come from the client/shop_client data for shop 1, kept in response order,
    // so the list must show them in that same order. The size check of 6 keeps an empty response
    // from making the loop below pass trivially.
    for (JsonElement c : call("client/shop_client", "shopId", "1").getAsJsonArray("data")) {
      expected.add(c.getAsJsonObject().get("client_name").getAsString());
    }
    assertEquals(6, expected.size());
    await(() -> customers.getAdapter().getCount() == 6);
    for (int i = 0; i < 6; i++) assertEquals(expected.get(i), ((ShopClient) customers.getAdapter().getItem(i)).getClient_name());

    click(store, R.id.tv_recommend);
    next = next(store);
    assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
    // The recommend screen receives the shop id as the int extra "data". The default of 0 means a
    // missing extra fails this check.
    assertEquals(1, next.getIntExtra("data", 0));
    RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class, next).setup().get();
    assertTrue(fragment(recommend, RecommendFragment.class).isVisible());
  }

  // ------------------------------------------------------------------ web page

  @Test
  public void webPageLoadsALinkOrHtmlAndItsFiveButtonsWork() {
    String html = "<html><body><h3>推荐有礼</h3></body></html>";
    WebActivity page = open(WebActivity.class, html);
    ShadowWebView htmlView = shadowOf((WebView) page.findViewById(R.id.webView));
    // An HTML string goes through loadDataWithBaseURL as text/html, and no URL is loaded.
    assertEquals(html, htmlView.getLastLoadDataWithBaseURL().data);
    assertEquals("text/html", htmlView.getLastLoadDataWithBaseURL().mimeType);
    assertEquals(null, htmlView.getLastLoadedUrl());

    String link = "https://www.example.com/spring";
    page = open(WebActivity.class, link);
    WebView web = page.findViewById(R.id.webView);
    ShadowWebView shadow = shadowOf(web);
    // A link instead goes through loadUrl, and no data is loaded.
    assertEquals(link, shadow.getLastLoadedUrl());
    assertEquals(null, shadow.getLastLoadDataWithBaseURL());

    // With two history entries, the link and then the next page, the current position is the next
    // page, so back and forward each have one step to move.
    shadow.pushEntryToHistory(link);   // the page has loaded; then a link inside it is followed
    shadow.pushEntryToHistory("https://www.example.com/next");
    click(page, R.id.rbt_back);
    assertEquals(link, web.getUrl());
    click(page, R.id.rbt_go);
    assertEquals("https://www.example.com/next", web.getUrl());
    click(page, R.id.rbt_home);
    // Home returns to the link the page was opened with.
    assertEquals(link, web.getUrl());
    click(page, R.id.rbt_refresh);
    // Refresh should reload exactly once, and clear should drop both the history and the cache.
    assertEquals(1, shadow.getReloadInvocations());
    click(page, R.id.rbt_clear);
    assertTrue(shadow.wasClearHistoryCalled());
    assertTrue(shadow.wasClearCacheCalled());
  }

  // ------------------------------------------------------------------ helpers

  private static ListView popupList() {
    // This is the popup the application showed most recently, and it must still be showing.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    return popup.getContentView().findViewById(R.id.lv_label);
  }

  /** Picks a label in the popup shown last; the popup closes. */
  private static void pick(int position) {
    // The popup is captured before the click so that its closing can be checked once the click's
    // work has run.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    shadowOf(popupList()).performItemClick(position);
    idle();
    assertTrue(!popup.isShowing());
  }

  private static ShopBean shop(ListView list, int position) {
    ListAdapter adapter = list.getAdapter();
    // The item is cast to ShopBean, so this helper suits only adapters of shops, and position must
    // be below the adapter's count.
    return (ShopBean) adapter.getItem(position);
  }

  /** The row's image shows the stand-in's picture of that name. */
  private static boolean shows(View row, String name) {
    return shows((ImageView) row.findViewById(R.id.img_item), name);
  }
}
