/*
 * Shows a paged list of news items with pull-to-refresh and pull-up load-more. page starts at 1. A
 * refresh resets it to 1 and a load-more adds 1; both then call getData, which requests that page
 * from httpCent.getNewsList under request type 1. dataBack parses the reply into NewsBean items,
 * empties the list first when page is 1, then appends and notifies the adapter. finishBack stops
 * both spinners.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.NewsBean;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.NewsAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment{

    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.refresh)
    XRefreshView refresh;
    private List<NewsBean> newsList;
    private NewsAdapter newsAdapter;
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView(View view) {
        // The adapter is given this same list instance, so dataBack changes it in place instead of
        // replacing it.
        newsList = new ArrayList<>();
        newsAdapter = new NewsAdapter(getContext(),newsList);
        lvData.setAdapter(newsAdapter);
    }

    @Override
    protected void initData() {
        refresh.setAutoRefresh(true);
        refresh.setPullLoadEnable(true);
        XRefreshAddListener(refresh);
    }

    @Override
    protected void onMyOnclick(View v) {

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
        // For example, after the first load (page 1), one pull-up requests page 2 and appends its
        // items below the existing ones.
        page += 1;
        getData();
    }

    private void getData(){
        httpCent.getNewsList(page,this,1);
    }
    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        if(type == 1){
            List<NewsBean> list = MyGsonUtils.getBeanListData(data,new TypeToken<List<NewsBean>>(){});
            // Only a page-1 reply clears the list, so a refresh replaces the items while a
            // load-more extends them.
            if(page == 1){
                newsList.clear();
            }
            newsList.addAll(list);
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        refresh.stopRefresh();
        // Both spinners are stopped because the reply may belong to either a refresh or a
        // load-more.
        refresh.stopLoadMore();
    }
}
