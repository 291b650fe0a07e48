/*
 * Drives the points-mall screen, which has a goods grid, an image banner and a flipping notice
 * strip. Every refresh or load-more calls getData, which sends three requests tagged 1 (goods for
 * the current page), 2 (banner images) and 3 (notices). dataBack switches on the tag: goods are
 * appended, and cleared first when page is 1, the banner's image list is replaced, and the notice
 * views are rebuilt. Only the goods request uses page. onResume reloads cached user and account
 * records into fields.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.google.gson.reflect.TypeToken;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.api.HttpCent;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.entity.Goods;
import com.quasavio.allpeoplecustomer.model.entity.NoticeBean;
import com.quasavio.allpeoplecustomer.model.entity.PointBanner;
import com.quasavio.allpeoplecustomer.model.entity.UserInfo;
import com.quasavio.allpeoplecustomer.model.utils.BannerImageLoader;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.GridGoodsAdapter;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllGridView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PointFragment extends BaseFragment implements VerticalTextview.OnItemClickListener{

    @BindView(R.id.gv_data)
    ShowAllGridView gvData;
    @BindView(R.id.refresh)
    XRefreshView refresh;
    @BindView(R.id.tv_scroll_text)
    ViewFlipper scrollText;
    @BindView(R.id.pointBanner)
    Banner pointBanner;
    /**
     * The adapter holds this same list, so dataBack's clear and addAll are what the grid shows.
     */
    private List<Goods> goodsList;
    private GridGoodsAdapter goodsAdapter;
    private int page = 1;
    private UserInfo userInfo;
    private AccountInfo accountInfo;
    private ArrayList<String> scrollList;
    private List<PointBanner> bannerList;
    List<NoticeBean> noticeBeans;
    Unbinder unbinder;
    @Override
    protected int getLayout() {
        return R.layout.fragment_point;
    }

    @Override
    protected void initView(View view) {

    }
    @Override
    protected void initData() {
        goodsList = new ArrayList<>();
        goodsAdapter = new GridGoodsAdapter(getContext(),goodsList);
        gvData.setAdapter(goodsAdapter);
        pointBanner.setImageLoader(new BannerImageLoader());
        // The banner starts with no images; the reply with tag 2 later supplies them through
        // update.
        pointBanner.start();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The refresh view is set up here rather than in initData, and auto-refresh triggers the
        // first getData without a user pull.
        refresh.setAutoRefresh(true);
        refresh.setPullLoadEnable(true);
        XRefreshAddListener(refresh);
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        page = 1;
        getData();
    }
    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // For example, a pull-up after the first load asks for goods page 2, and the banner and
        // notice requests are sent again as well.
        page += 1;
        getData();
    }

    /**
     * The three requests are sent without waiting on each other, and their replies can arrive in
     * any order; the tags keep them apart in dataBack.
     */
    private void getData(){
        HttpCent.getInstance(getActivity()).getGoodsList(page,this,1);
        HttpCent.getInstance(getActivity()).getIntegralBanners(this,2);
        HttpCent.getInstance(getActivity()).queryNotice(1,100,this,3);

    }
    @Override
    protected void onMyOnclick(View v) {

    }

    @Override
    public void dataBack(Object data, int type) {
        switch (type){
            case 1:
                List<Goods> list = MyGsonUtils.getBeanListData(data,new TypeToken<List<Goods>>(){});
                // Only a page-1 reply empties the grid, so a refresh replaces the goods while a
                // load-more extends them.
                if(page == 1){
                    goodsList.clear();
                }
                goodsList.addAll(list);
                goodsAdapter.notifyDataSetChanged();
                break;

            case 2:
                bannerList = MyGsonUtils.getBeanListData(data,new TypeToken<List<PointBanner>>(){});
                List<String> bannerUrlList = new ArrayList<>();
                // Builds one image URL per PointBanner, in reply order, because the banner takes
                // plain URLs.
                for (PointBanner bean : bannerList) bannerUrlList.add(bean.getImg());

                pointBanner.update(bannerUrlList);
                break;

            case 3:
                noticeBeans = MyGsonUtils.getBeanListData(data,new TypeToken<List<NoticeBean>>(){});
                scrollList = new ArrayList<>();
                for(NoticeBean bean:noticeBeans
                ) {
                    // Keeps only each notice's text; the flipper shows one string per page.
                    scrollList.add(bean.getContent());
                }
                Collections.addAll(scrollList);
                // Old children are removed first, so each refresh replaces the notice pages
                // instead of adding to them.
                scrollText.removeAllViews();
                for (int i = 0; i < scrollList.size(); i++) {
                    String content = scrollList.get(i);
                    // Each notice gets its own inflated item view with the text set in
                    // tv_point_content, so the flipper's pages follow the list order.
                    View view = View.inflate(getContext(), R.layout.point_item_layout, null);
                    TextView tv = (TextView) view.findViewById(R.id.tv_point_content);
                    tv.setText(content);
                    scrollText.addView(view);
                }
                break;
        }
        // The base class sees the reply after this fragment has handled it, for all three tags.
        super.dataBack(data, type);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        refresh.stopRefresh();
        // Both spinners are stopped because the three requests may have been started by either a
        // refresh or a load-more.
        refresh.stopLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        displayInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void displayInfo(){
        // Re-reads both cached records on every resume, so these fields reflect whatever was
        // cached most recently.
        userInfo = DataSaveUtils.getInstance().getUserInfo();
        accountInfo = DataSaveUtils.getInstance().getAccountInfo();
    }

    @Override
    public void onItemClick(int position) {

    }

}
