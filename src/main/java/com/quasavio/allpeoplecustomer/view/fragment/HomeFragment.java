/*
 * Drives the home screen: it loads banners, unread-message status, news lines and activity banners
 * for the stored account's city, and pages a shop list through pull-to-refresh. Requests go
 * through httpCent with an integer request code, and each reply comes back to dataBack, which
 * switches on that code to fill the matching view. The four city requests are sent from onResume,
 * when the stored city name differs from the shown one or on the first resume, and from onEvent
 * when an AccountInfo event arrives. Banner clicks open web pages or, through request code 6, a
 * shop's store page.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.reflect.TypeToken;
import com.sunfusheng.marqueeview.MarqueeView;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.api.HttpCent;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.entity.HomeActivity;
import com.quasavio.allpeoplecustomer.model.entity.HomeBanner;
import com.quasavio.allpeoplecustomer.model.entity.HomeNews;
import com.quasavio.allpeoplecustomer.model.entity.ShopBean;
import com.quasavio.allpeoplecustomer.model.utils.BannerImageLoader;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.activity.CityActivity;
import com.quasavio.allpeoplecustomer.view.activity.InviteFiendActivity;
import com.quasavio.allpeoplecustomer.view.activity.MessageActivity;
import com.quasavio.allpeoplecustomer.view.activity.NewsTrendsActivity;
import com.quasavio.allpeoplecustomer.view.activity.NoviceActivity;
import com.quasavio.allpeoplecustomer.view.activity.RankingActivity;
import com.quasavio.allpeoplecustomer.view.activity.RecommendActivity;
import com.quasavio.allpeoplecustomer.view.activity.SearchActivity;
import com.quasavio.allpeoplecustomer.view.activity.StoreActivity;
import com.quasavio.allpeoplecustomer.view.activity.WebActivity;
import com.quasavio.allpeoplecustomer.view.adapter.HotActivityAdapter;
import com.quasavio.allpeoplecustomer.view.adapter.ShopAdapter;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllListView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页界面
 */
public class HomeFragment extends BaseFragment implements OnBannerListener {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_shop_car_count)
    TextView tvShopCarCount;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lv_activity)
    ShowAllListView lvActivity;
    @BindView(R.id.lv_shop)
    ShowAllListView lvShop;
    @BindView(R.id.viewFlipper)
    ViewFlipper flipper;
    @BindView(R.id.img_dot)
    ImageView imgDot;
    @BindView(R.id.refresh)
    XRefreshView refresh;
    @BindView(R.id.banner_activity)
    Banner bannerActivity;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    private ShopAdapter shopAdapter;
    private List<ShopBean> shopList;
    private HotActivityAdapter hotActivityAdapter;
    private List<String> hotActivityList;
    /**
     * Shop list page number. onXRefresh resets it to 1 and onXLoadMore increments it, and dataBack
     * code 3 clears the list only when it is 1.
     */
    private int page = 1;
    /**
     * Filled by dataBack code 1. OnBannerClick indexes it by the clicked position.
     */
    private List<HomeBanner> bannerList;
    /**
     * Makes onResume load the city data on the first resume even when the shown name already
     * matches the stored one.
     */
    private boolean isFirst = true;
    /**
     * Filled by dataBack code 5 and read by the activity banner's click listener to map a clicked
     * position to its entry.
     */
    private List<HomeActivity> homeActivityList;


    @Override
    public void onResume() {
        super.onResume();
        AccountInfo accountInfo = DataSaveUtils.getInstance().getAccountInfo();
        if (accountInfo != null){
            int city_id = accountInfo.getCity_id();
            String city_name = accountInfo.getCity_name();
            String oldCityName = tvCity.getText().toString();
            Log.e("TAG", "onResume:存储的数据 " + city_name + "-" + city_id );
            Log.e("TAG", "onResume:oldCityName " + oldCityName );

            // Comparing the names detects a city picked elsewhere. If tvCity shows "A" and the
            // stored name is now "B", the text becomes "B" and the four requests are sent again.
            // If both are "A", they are sent only while isFirst is still true.
            if (!oldCityName.equals(city_name)){
                tvCity.setText(city_name);
                httpCent = HttpCent.getInstance(getActivity());
                // Codes 1, 2, 4 and 5 select the dataBack branches for the banners, message
                // status, news and activity banners.
                httpCent.getBanner(this,1);
                httpCent.getUnReadMessageStatus(this,2);
                httpCent.getNewsAndTrend(this, 4);
                httpCent.getActivityList(this,5);
            }else{
                if (isFirst){
                    isFirst = false;
                    httpCent = HttpCent.getInstance(getActivity());
                    httpCent.getBanner(this,1);
                    httpCent.getUnReadMessageStatus(this,2);
                    httpCent.getNewsAndTrend(this, 4);
                    httpCent.getActivityList(this,5);
                }
            }
        }
    }

    @Override
    protected void initView(View view) {
        // AccountInfo events reach onEvent, which reloads the same data as a city change in
        // onResume, and the shop list.
        EventBus.getDefault().register(this);
        // Both banners start empty, and dataBack later supplies their image URLs through update.
        banner.setImageLoader(new BannerImageLoader());
        banner.start();
        bannerActivity.setImageLoader(new BannerImageLoader());
        bannerActivity.start();
        shopList = new ArrayList<>();
        hotActivityList = new ArrayList<>();
        hotActivityAdapter = new HotActivityAdapter(getContext(),hotActivityList);
        lvActivity.setAdapter(hotActivityAdapter);
        shopAdapter = new ShopAdapter(getContext(),shopList, false);
        lvShop.setAdapter(shopAdapter);
        // A click on any news line opens the news list, whatever its position.
        marqueeView.setOnItemClickListener((position, textView) -> skipUtils.startNewActivity(NewsTrendsActivity.class));
    }

    @Override
    protected void initData() {
        AccountInfo accountInfo = DataSaveUtils.getInstance().getAccountInfo();
        if(accountInfo != null){
            int city_id = accountInfo.getCity_id();
            String city_name = accountInfo.getCity_name();
            // A zero city id or an empty city name counts as no city chosen, so the city picker
            // opens with the "chooseSureCity" extra instead of a name being shown.
            if (city_id == 0 || TextUtils.isEmpty(city_name)){
                Intent intent = new Intent(getActivity(), CityActivity.class);
                intent.putExtra("city","chooseSureCity");
                startActivity(intent);
            }else {
                // onResume later compares against this text to detect a city change.
                tvCity.setText(city_name);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        banner.setOnBannerListener(this);
        bannerActivity.setOnBannerListener(this);
        // Auto-refresh and pull-to-load are enabled, and the onXRefresh and onXLoadMore callbacks
        // below page the shop list.
        refresh.setAutoRefresh(true);
        refresh.setPullLoadEnable(true);
        XRefreshAddListener(refresh);
        bannerActivity.setOnBannerListener(position -> {
            HomeActivity homeActivity = homeActivityList.get(position);
            // Type 1 opens the entry's link and type 0 its rich-text content in WebActivity; any
            // other type does nothing.
            if (homeActivity.getType() == 1){   //跳转
                skipUtils.startNewActivityWithData(WebActivity.class,homeActivityList.get(position).getLink());
            }else if (homeActivity.getType() == 0){ //富文本
                skipUtils.startNewActivityWithData(WebActivity.class,homeActivityList.get(position).getContent());
            }
        });
    }

    @OnClick({R.id.tv_city, R.id.rl_news, R.id.tv_kh, R.id.edit_search, R.id.tv_xszd, R.id.tv_phb, R.id.tv_yqhy, R.id.img_message})
    @Override
    public void onMyOnclick(View view) {
        // Each listed view opens one screen; an id without a case does nothing.
        switch (view.getId()){
            case R.id.edit_search:
                skipUtils.startNewActivity(SearchActivity.class);
                break;
            case R.id.tv_city:  //切换城市
                skipUtils.startNewActivity(CityActivity.class);
                break;
            case R.id.img_message:  //消息
                skipUtils.startNewActivity(MessageActivity.class);
                break;
            case R.id.tv_kh:  //客户推荐
                skipUtils.startNewActivity(RecommendActivity.class);
                break;
            case R.id.tv_xszd:  //新手指导
                skipUtils.startNewActivity(NoviceActivity.class);
                break;
            case R.id.tv_phb: //排行榜
                skipUtils.startNewActivity(RankingActivity.class);
                break;
            case R.id.tv_yqhy: //邀请好友
                skipUtils.startNewActivity(InviteFiendActivity.class);
                break;
        }
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        // Resetting to 1 makes dataBack code 3 replace the list rather than append to it.
        page = 1;
        getData();
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // For example, after a refresh page becomes 2, and that reply is appended after the first
        // page's shops.
        page++;
        getData();
    }

    private void getData() {
        AccountInfo accountInfo = DataSaveUtils.getInstance().getAccountInfo();
        // With no stored account, no shop request is sent.
        if (accountInfo == null) return;
        // The reply arrives in dataBack with code 3.
        httpCent.getShopList(page,this,3);
    }

    @Override
    public void dataBack(Object object, int requestCode) {
        switch (requestCode){
            case 1:
                bannerList = MyGsonUtils.getBeanListData(object, new TypeToken<List<HomeBanner>>() {
                });
                List<String> bannerUrlList = new ArrayList<>();
                for (HomeBanner homeBanner : bannerList) bannerUrlList.add(homeBanner.getImg());
                banner.update(bannerUrlList);
                break;
            case 2:
                // The reply is a String. "0" hides the unread dot and any other value shows it.
                String status = (String) object;
                imgDot.setVisibility(status.equals("0") ? View.GONE : View.VISIBLE);
                break;
            case 3:
                List<ShopBean> listData = MyGsonUtils.getBeanListData(object, new TypeToken<List<ShopBean>>() {
                });
                // Page 1 replaces the list; later pages are appended to it.
                if (page == 1){
                    shopList.clear();
                }
                shopList.addAll(listData);
                shopAdapter.notifyDataSetChanged();
                break;
            case 4:
                List<HomeNews> newsList = MyGsonUtils.getBeanListData(object, new TypeToken<List<HomeNews>>() {
                });
                List<String> newsTitleList = new ArrayList<>();
                for (HomeNews homeNews : newsList) {
                    // Each news line has a fixed name swapped for the app_name string before it
                    // scrolls in the marquee.
                    newsTitleList.add(homeNews.getDynamic().replace("赋客宝",getString(R.string.app_name)));
                }
                marqueeView.startWithList(newsTitleList);
                break;
            case 5:
                homeActivityList = MyGsonUtils.getBeanListData(object, new TypeToken<List<HomeActivity>>() {
                });
                List<String> activityImageList = new ArrayList<>();
                for (HomeActivity homeActivity : homeActivityList) activityImageList.add(homeActivity.getImg());
                bannerActivity.update(activityImageList);
                break;
            case 6:
                // This is the reply to the shop-details request sent by OnBannerClick for type 1;
                // it opens the store page for that shop.
                ShopBean shopBean = MyGsonUtils.getBeanByJson(object, ShopBean.class);
                skipUtils.startNewActivityWithData(StoreActivity.class, shopBean);
                break;
        }
        // The base class handles the reply only after this fragment's views are updated.
        super.dataBack(object,requestCode);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Both indicators are stopped, whichever of refresh or load-more started the request.
        refresh.stopRefresh();
        refresh.stopLoadMore();
    }

    @Override
    public void OnBannerClick(int position) {
        HomeBanner homeBanner = bannerList.get(position);
        int type = bannerList.get(position).getType();
        // Type 0 opens the banner's detail text, type 1 fetches the shop and continues in dataBack
        // code 6, and type 3 opens its external link; other types do nothing.
        switch (type){
            case 0:     //文字
                skipUtils.startNewActivityWithData(WebActivity.class, homeBanner.getDetail());
                break;
            case 1:     //商家详情
                httpCent.getShopDetails(homeBanner.getShop_id(),this,6);
                break;
            case 3:     //外部链接
                skipUtils.startNewActivityWithData(WebActivity.class, homeBanner.getLinkUrl());
                break;
        }
    }

    /**
     * Delivered on the main thread because it updates views. It reloads the four city requests and
     * restarts the shop list at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountInfo info) {
        // Unlike onResume, there is no name comparison here, so every event reloads the data.
        tvCity.setText(info.getCity_name());
        httpCent = HttpCent.getInstance(getActivity());
        httpCent.getBanner(this,1);
        httpCent.getUnReadMessageStatus(this,2);
        httpCent.getNewsAndTrend(this, 4);
        httpCent.getActivityList(this,5);
        refresh.startRefresh();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }
}
