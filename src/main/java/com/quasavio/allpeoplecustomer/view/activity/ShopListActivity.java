/*
 * Shows a paged list of shops for the CategoryLabel passed as the "data" extra. XRefreshView
 * drives the paging: a refresh sets page to 1, a load-more increments it, and both call getData,
 * which sends request code 1. dataBack parses the reply into ShopBean items, replacing the list on
 * page 1 and appending on later pages. finishBack then stops both indicators. shopList is the list
 * handed to ShopAdapter, so it is changed in place and the adapter is notified.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.entity.CategoryLabel;
import com.quasavio.allpeoplecustomer.model.entity.ShopBean;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.ShopAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类下的店铺列表
 */
public class ShopListActivity extends BaseActivity {

    @BindView(R.id.refresh)
    XRefreshView refresh;
    @BindView(R.id.lv_data)
    ListView lvData;

    private CategoryLabel categoryLabel;
    private ShopAdapter shopAdapter;
    private List<ShopBean> shopList;
    // 第 1 页替换列表，之后的页追加
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_list;
    }

    @Override
    public void initView() {
        // Needs a CategoryLabel in "data"; without one the cast yields null and the next call
        // throws.
        categoryLabel = (CategoryLabel) getIntent().getSerializableExtra("data");
        setTitle(categoryLabel.getType_name());
    }

    @Override
    public void initData() {
        shopList = new ArrayList<>();
        shopAdapter = new ShopAdapter(getContext(), shopList, false);
        lvData.setAdapter(shopAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // 自动刷新加载第一页
        refresh.setAutoRefresh(true);
        refresh.setPullLoadEnable(true);
        XRefreshAddListener(refresh);
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        // A refresh always starts over from the first page, so the next reply replaces the list.
        page = 1;
        getData();
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // The page number is raised before the request. For example, after pages 1 and 2 are
        // loaded, one more pull asks for page 3.
        page++;
        getData();
    }

    private void getData() {
        // The city id comes from the saved account, so the results are limited to that city.
        AccountInfo accountInfo = DataSaveUtils.getInstance().getAccountInfo();
        // 默认排序（1），按该分类筛选
        httpCent.getShopListBySort(1, categoryLabel.getId(), page, accountInfo.getCity_id(), this, 1);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        if (requestCode == 1) {
            // Both refresh and load-more replies arrive here under request code 1; page tells them
            // apart.
            List<ShopBean> list = MyGsonUtils.getBeanListData(data, new TypeToken<List<ShopBean>>() {
            });
            // Example: a refresh brings 10 shops and replaces the list, then a load-more brings 10
            // more, so the list shows 20.
            if (page == 1) {
                shopList.clear();
            }
            shopList.addAll(list);
            shopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Both indicators are stopped because the same callback ends either a refresh or a
        // load-more.
        refresh.stopRefresh();
        refresh.stopLoadMore();
    }
}
