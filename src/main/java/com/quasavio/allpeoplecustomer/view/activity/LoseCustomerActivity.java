/*
 * Shows a paged list of customers filtered by a review status, with two tabs choosing status 2
 * (审核失败) or 5 (无法跟进) and a fixed valid_status of 1. initView builds the tabs and binds the adapter
 * to customerList, and initListener wires the pull-to-refresh view. Refresh resets page to 1 and
 * load-more increments it, and both call getData. The reply comes back through dataBack with
 * request code 1, and finishBack ends the cycle. page and cleck_status are shared state that the
 * request and the reply handling must agree on.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.design.widget.TabLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.api.HttpCent;
import com.quasavio.allpeoplecustomer.model.entity.Customer;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.CustomerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 失效客户
 * cleck_status：
 * 2 审核失败
 * 5 无法跟进
 */
public class LoseCustomerActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.refresh)
    XRefreshView refresh;

    private int page = 1;
    private CustomerAdapter customerAdapter;
    private List<Customer> customerList;
    /**
     * Starts at 2 to match the first tab, which is added first and selected by default.
     */
    private int cleck_status = 2;
    private int valid_status = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_lose_customer;
    }

    @Override
    public void initView() {
        setTitle("失效客户");

        tabLayout.addTab(tabLayout.newTab().setText("审核失败"));
        tabLayout.addTab(tabLayout.newTab().setText("无法跟进"));
        tabLayout.setOnTabSelectedListener(this);

        customerList = new ArrayList<>();
        customerAdapter = new CustomerAdapter(getContext(), customerList);
        lvData.setAdapter(customerAdapter);
    }

    @Override
    public void initData() {
        setTabLayoutMargin(tabLayout, 60, 60);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Auto refresh loads the first page when the screen opens, and pull-load fetches the next
        // page from the bottom of the list.
        refresh.setAutoRefresh(true);
        refresh.setPullLoadEnable(true);
        XRefreshAddListener(refresh);
    }

    /**
     * TabLayout 切换失效原因
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                cleck_status = 2;

                break;
            case 1:
                // Each status has its own page sequence, so the refresh below goes through
                // onXRefresh, which resets page to 1 and refetches with the new cleck_status.
                cleck_status = 5;

                break;
        }
        refresh.startRefresh();
        super.onTabSelected(tab);
    }


    /**
     * XRefreshView  下拉刷新 重置page
     */
    @Override
    public void onXRefresh() {
        super.onXRefresh();
        page = 1;
        getData();
    }

    /**
     * XRefreshView 加载更多
     */
    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        page++;
        getData();
    }

    /**
     * 请求数据
     */
    private void getData() {
        HttpCent.getInstance(this).getMyClient(page, cleck_status, valid_status, this, 1);
    }

    /**
     * 处理请求
     */
    @Override
    public void dataBack(Object data, int requestCode) {
        if (requestCode == 1) {
            // Request code 1 is the one getData passes, so only replies to the customer query land
            // here.
            List<Customer> dataList = MyGsonUtils.getBeanListData(data, new TypeToken<List<Customer>>() {
            });
            // Example: page 1 returning 10 customers leaves 10 rows, and a load-more for page 2
            // returning 10 more leaves 20. An empty reply adds nothing.
            if (page == 1) {
                customerList.clear();
            }
            customerList.addAll(dataList);
            customerAdapter.notifyDataSetChanged();
        }
        super.dataBack(data, requestCode);
    }

    /**
     * 请求结束
     */
    @Override
    public void finishBack() {
        super.finishBack();
        // Both indicators are stopped because the same callback ends either a refresh or a
        // load-more.
        refresh.stopRefresh();
        refresh.stopLoadMore();
    }
}
