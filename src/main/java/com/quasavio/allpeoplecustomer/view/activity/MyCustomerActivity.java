/*
 * Shows the user's customers as a paged list filtered by four status tabs, with a title-bar button
 * that opens LoseCustomerActivity. Choosing a tab sets cleck_status and starts a refresh.
 * onXRefresh resets page to 1 and onXLoadMore moves to the next page; both call getData, which
 * requests that page with the current cleck_status and valid_status under request id 1. dataBack
 * parses the reply into Customer objects, clears the shared list only for page 1, appends the new
 * rows and passes the status to the adapter. finishBack then stops both loading indicators.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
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
 * 我的客户,MyCustomerActivity
 */
public class MyCustomerActivity extends BaseActivity {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.refresh)
    XRefreshView refresh;
    @BindView(R.id.lv_data)
    ListView lvData;
    /**
     * Page to request next; it starts at 1, onXRefresh resets it and onXLoadMore raises it.
     * dataBack reads it to decide between replacing and appending rows.
     */
    private int page=1;
    /**
     * Status code sent with each request, chosen in onTabSelected from the tab position. It stays
     * 0, the first tab's code, until a tab is selected.
     */
    private int cleck_status;
    private CustomerAdapter customerAdapter;
    /**
     * Sent unchanged with every request, since nothing in this class assigns it again.
     */
    private int valid_status = 0;
    /**
     * The same list object is held by the adapter, so it is changed in place and never replaced.
     */
    private List<Customer> customerList;

    @Override
    public void initView() {
        setTitle("我的客户");
        showTitleRightBt("失效客户", this);

        tabLayout.addTab(tabLayout.newTab().setText("待审核"));
        tabLayout.addTab(tabLayout.newTab().setText("已审核"));
        tabLayout.addTab(tabLayout.newTab().setText("跟进中"));
        tabLayout.addTab(tabLayout.newTab().setText("已交易"));
        // Routes tab changes to this class's onTabSelected.
        tabLayout.setOnTabSelectedListener(this);

        customerList = new ArrayList<>();
        customerAdapter = new CustomerAdapter(getContext(), customerList);
        lvData.setAdapter(customerAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_customer;
    }

    @Override
    public void initData() {
        setTabLayoutMargin(tabLayout, 20, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Starts a refresh on its own, so the first page loads without a pull. Load-more is turned
        // on so that onXLoadMore can run.
        refresh.setAutoRefresh(true);
        refresh.setPullLoadEnable(true);
        XRefreshAddListener(refresh);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            skipUtils.startNewActivity(LoseCustomerActivity.class);
        }
        super.onClick(v);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions map to codes 0→0, 1→1, 2→3 and 3→4, so code 2 is never chosen here. Any other
        // position keeps the previous code.
        switch (tab.getPosition()){
            case 0:
                cleck_status=0;
                break;
            case 1:
                cleck_status=1;
                break;
            case 2:
                cleck_status=3;
                break;
            case 3:
                cleck_status=4;
                break;
        }
        // Runs after cleck_status is set, so the refresh fetches rows for the newly chosen tab.
        refresh.startRefresh();
        super.onTabSelected(tab);
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        // Set before getData so the request asks for page 1 and dataBack clears the old rows.
        page=1;
        getData();
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // After a refresh page is 1, so the first load-more requests page 2 and its rows are
        // appended.
        page++;
        getData();
    }

    private void getData() {
        // Request id 1 is the id that dataBack checks for.
        HttpCent.getInstance(this).getMyClient(page,cleck_status,valid_status,this, 1);
    }

    @Override
    public void dataBack(Object result, int id) {
        if (id == 1) {
            List<Customer> temp = MyGsonUtils.getBeanListData(result, new TypeToken<List<Customer>>() {
            });
            // Only a first-page reply replaces the list; later pages add to it, so pages 1 and 2
            // of 10 rows each give 20 rows.
            if (page==1)customerList.clear();
            customerList.addAll(temp);
            // Tells the adapter which status produced these rows, so rows are drawn to match the
            // current tab.
            customerAdapter.setCleck_status(cleck_status);
            customerAdapter.notifyDataSetChanged();
        }
        super.dataBack(result, id);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Both indicators are stopped because this callback cannot tell whether a refresh or a
        // load-more started the request.
        refresh.stopRefresh();
        refresh.stopLoadMore();
    }

}
