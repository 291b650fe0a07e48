/*
 * Holds a list of ShopClient rows shown in a ShowAllListView. initView creates the backing list
 * and adapter once. addData then swaps the list contents and tells the adapter to redraw.
 * setShopBean only assigns a field, so it can be called before the view exists.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.view.View;

import butterknife.BindView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.ShopBean;
import com.quasavio.allpeoplecustomer.model.entity.ShopClient;
import com.quasavio.allpeoplecustomer.view.adapter.ShopClientAdapter;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户
 */
public class CustomerFragment extends BaseFragment {

    @BindView(R.id.lv_data)
    ShowAllListView lvData;
    private ShopBean shopBean;
    private List<ShopClient> shopClientList;
    private ShopClientAdapter clientAdapter;
    private int page = 0;

    public void setShopBean(ShopBean shopBean) {
        this.shopBean = shopBean;
    }

    @Override
    protected void initView(View view) {
        // addData clears and refills this instance rather than assigning a new list, so the list
        // handed to the adapter here is the one that changes.
        shopClientList = new ArrayList<>();
        clientAdapter = new ShopClientAdapter(getContext(),shopClientList);
        lvData.setAdapter(clientAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_customer;
    }

    @Override
    protected void onMyOnclick(View view) {

    }

    /**
     * Must run after initView, because it uses the list and adapter created there. Each call
     * discards earlier rows, and an empty listData leaves the list empty.
     */
    public void addData(List<ShopClient> listData) {
        shopClientList.clear();
        shopClientList.addAll(listData);
        clientAdapter.notifyDataSetChanged();
    }
}
