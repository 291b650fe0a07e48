/*
 * Shows shop categories as swipeable pages of grids, with a shop list below that reloads on
 * pull-down and grows on load-more. Two requests answer in dataBack: tag 1 builds the category
 * pages and the category popup list, and tag 2 fills the shop list. Picking a category or a sort
 * order in the popups, or receiving an AccountInfo event, sets the filter fields and starts a
 * refresh. That refresh resets page to 1 and calls getData, and finishBack stops both refresh
 * indicators.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.entity.CategoryLabel;
import com.quasavio.allpeoplecustomer.model.entity.ShopBean;
import com.quasavio.allpeoplecustomer.model.entity.SortLabel;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.CategoryPagerAdapter;
import com.quasavio.allpeoplecustomer.view.adapter.ShopAdapter;
import com.quasavio.allpeoplecustomer.view.adapter.ViewPagerAdapter;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllListView;
import com.quasavio.allpeoplecustomer.view.pupupWindow.AllCategoryPopupWindow;
import com.quasavio.allpeoplecustomer.view.pupupWindow.SortPopupWindow;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class CategoryFragment extends BaseFragment implements AllCategoryPopupWindow.OnClickAddListener, SortPopupWindow.OnClickAddListener {

    AccountInfo accountInfo;
    @BindView(R.id.view_pager)
    BannerViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.lv_data)
    ShowAllListView lvData;
    @BindView(R.id.refresh)
    XRefreshView refresh;
    Unbinder unbinder;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.tv_allCategory)
    TextView tvAllCategory;
    @BindView(R.id.tv_sort)
    TextView tvSort;

    /**
     * The number of category cells on each pager page.
     */
    private int pageSize = 8;
    /**
     * The 1-based page of the shop list; when it is 1, the next answer replaces the list.
     */
    private int page = 1;
    /**
     * The category filter; 0 is also the id of the leading popup entry built in dataBack.
     */
    private int typeId = 0;
    /**
     * The sort id, starting at 1, the first case handled in the sort labelClick.
     */
    private int sort = 1;
    private List<View> mPagerList;
    private ShopAdapter shopAdapter;
    private List<ShopBean> shopBeanList;
    private ViewPagerAdapter pagerAdapter;
    private List<CategoryLabel> categoryPopupList;
    private AllCategoryPopupWindow categoryPopupWindow;
    private SortPopupWindow sortPopupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinds with the base class in onDestroy: the cached view, and the requests that fill it,
     * outlive onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initView(View view) {
        // A city change (AccountInfo event) restarts the shop list in onEvent.
        EventBus.getDefault().register(this);
        mPagerList = new ArrayList<>();
        shopBeanList =  new ArrayList<>();
        shopAdapter = new ShopAdapter(getContext(), shopBeanList,false);
        lvData.setAdapter(shopAdapter);
    }

    @Override
    protected void initData() {
        // Tag 1 routes the category answer to case 1 of dataBack.
        httpCent.getShopType(this,1);
        // The popups are created here so that initListener, which runs after initData, can attach
        // to them.
        categoryPopupWindow = new AllCategoryPopupWindow(getActivity());
        sortPopupWindow = new SortPopupWindow(getActivity());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // With auto refresh on, the view starts a refresh by itself. Through the listener added
        // below, that refresh runs onXRefresh, which makes the first shop request.
        refresh.setAutoRefresh(true);
        refresh.setAutoLoadMore(true);
        XRefreshAddListener(refresh);
        sortPopupWindow.setOnClickAddListener(this);
        categoryPopupWindow.setOnClickAddListener(this);
    }

    @OnClick({R.id.ll_all_category, R.id.ll_sort})
    @Override
    protected void onMyOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_all_category:
                lvData.requestFocus();
                categoryPopupWindow.showAsDropDown(llFoot);
                break;
            case R.id.ll_sort:
                lvData.requestFocus();
                sortPopupWindow.showAsDropDown(llFoot);
                break;
            default:
                break;
        }
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        // Resetting page before the request makes case 2 of dataBack replace the list instead of
        // appending to it.
        page = 1;
        getData();
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // page is raised before the request, so the answer sees a page above 1 and is appended.
        // For example, one load-more after a refresh asks for page 2.
        page++;
        getData();
    }

    private void getData() {
        // The stored account is read on every request, so the city id used is the current one.
        accountInfo = DataSaveUtils.getInstance().getAccountInfo();
        httpCent.getShopListBySort(sort,typeId,page,accountInfo.getCity_id(),this,2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountInfo info) {
        // The event's payload is not read, because getData reads the stored account again.
        refresh.startRefresh();
    }

    @Override
    public void dataBack(Object object, int which) {
        super.dataBack(object, which);

        switch (which){
            case 1:
                categoryPopupList = MyGsonUtils.getBeanListData(object,new TypeToken<List<CategoryLabel>>(){});
                List<CategoryLabel> labelList = MyGsonUtils.getBeanListData(object,new TypeToken<List<CategoryLabel>>(){});

                // Pages needed at 8 cells each: 20 labels give ceil(2.5) = 3 pages, and an empty
                // list gives 0 pages and an empty pager.
                int total = labelList.size();
                int pageCount =(int) Math.ceil(total*1.0 / pageSize);
                for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                    View pagerView = LayoutInflater.from(getContext()).inflate(R.layout.category_grid_view_layout, viewPager, false);

                    GridView gridView = (GridView) pagerView.findViewById(R.id.gv_category);
                    // Each page's adapter receives the whole list plus its page index and pageSize.
                    CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(getActivity(), labelList, pageIndex, pageSize);
                    gridView.setAdapter(categoryPagerAdapter);
                    mPagerList.add(gridView);
                }

                pagerAdapter = new ViewPagerAdapter(mPagerList);
                viewPager.setAdapter(pagerAdapter);
                indicator.setViewPager(viewPager);

                // This leading entry with id 0 is added after the grid pages are built. Choosing
                // it in the popup sets typeId back to its starting value of 0.
                CategoryLabel categoryLabel = new CategoryLabel();
                categoryLabel.setId(0);
                categoryLabel.setType_name("全部品类");
                categoryPopupList.add(0,categoryLabel);
                categoryPopupWindow.setCategoryList(categoryPopupList);
                break;
            case 2:
                List<ShopBean> list = MyGsonUtils.getBeanListData(object,new TypeToken<List<ShopBean>>(){});
                // The current page field decides here: page 1 replaces the list, and any higher
                // page appends to it.
                if (page == 1){
                    shopBeanList.clear();
                }
                shopBeanList.addAll(list);
                shopAdapter.notifyDataSetChanged();

                break;
            default:
                break;
        }


    }

    @Override
    public void finishBack() {
        super.finishBack();

        // Both indicators are stopped, because the callback does not say which kind of load has
        // ended.
        refresh.stopRefresh();
        refresh.stopLoadMore();
    }

    @Override
    public void labelClick(CategoryLabel label) {
        categoryPopupWindow.dismiss();
        // The new type takes effect with the refresh started below, which resets page to 1.
        typeId = label.getId();
        tvAllCategory.setText(label.getType_name());
        refresh.startRefresh();
    }

    @Override
    public void labelClick(SortLabel sortLabel) {
        sortPopupWindow.dismiss();
        sort = sortLabel.getId();
        // Ids other than 1 to 3 still change sort but keep the old label text.
        switch (sort){
            case 1:
                tvSort.setText("默认排序");
                break;
            case 2:
                tvSort.setText("推荐最多");
                break;
            case 3:
                tvSort.setText("签单最多");
                break;
            default:
                break;
        }

        refresh.startRefresh();
    }
}
