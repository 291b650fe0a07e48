/*
 * Lists news items in pages, with pull down to reload and pull up to load more. The page field is
 * shared between the refresh callbacks and dataBack. onXRefresh sets it to 1 and onXLoadMore
 * increments it, and then getData requests that page with flag 1. dataBack replaces the list for
 * page 1 or appends to it for later pages, and finishBack stops both loading indicators.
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
import com.quasavio.allpeoplecustomer.view.adapter.TrendsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态
 */

public class TrendsFragment extends BaseFragment {
    @BindView(R.id.refresh)
    XRefreshView refresh;
    @BindView(R.id.lv_data)
    ListView lvData;
    /**
     * Current page; after two load-mores it is 3, and a pull down resets it to 1.
     */
    private int page=1;

    private TrendsAdapter trendsAdapter;
    private List<NewsBean> newsList;   // 动态列表

    @Override
    protected int getLayout() {
        return R.layout.fragment_trends;
    }

    @Override
    protected void initView(View view) {
        // dataBack edits this list in place and then notifies the adapter, never giving it a new
        // list.
        newsList = new ArrayList<>();
        trendsAdapter = new TrendsAdapter(getContext(), newsList);
        lvData.setAdapter(trendsAdapter);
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
        page=1;
        getData();
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        page++;
        getData();
    }

    // 获取动态列表
    private void getData() {
        httpCent.getDynamicList(page, this, 1);
    }

    @Override
    public void dataBack(Object data, int flag) {
        super.dataBack(data, flag);
        if (flag == 1) {

            List<NewsBean> beanList = MyGsonUtils.getBeanListData(data, new TypeToken<List<NewsBean>>() {});
            if (page==1){
                // 如果是下拉刷新则刷新列表
                newsList.clear();
            }
            newsList.addAll(beanList);
            trendsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Both indicators are stopped because nothing records which gesture started the request.
        refresh.stopRefresh();
        refresh.stopLoadMore();
    }

    // 刷新
    public void setRefresh(){
        refresh.startRefresh();
    }
}
