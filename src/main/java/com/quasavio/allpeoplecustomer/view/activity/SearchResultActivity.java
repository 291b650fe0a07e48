/*
 * Shows paged shop results for the keyword passed in the "data" extra. The XRefreshView drives
 * loading: a pull-to-refresh sets page to 1 and a load-more increments it. Both paths call
 * getData, which sends a searchShop request tagged with type 1. dataBack receives that reply,
 * replaces the list for page 1 or appends to it for later pages, and finishBack stops both refresh
 * animations.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.ShopBean;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.ShopAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.refresh)
    XRefreshView refresh;

    private ShopAdapter shopAdapter;
    private List<ShopBean> shopList;
    /**
     * The page number sent with the next request. It starts at 1 and is changed only by the two
     * refresh callbacks.
     */
    private int page = 1;
    private String keyWord;


    @Override
    protected int getLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
        hideTitleBar();
        // The keyword is read once here. Every later page request reuses it.
        keyWord = getIntent().getStringExtra("data");
        editSearch.setText(keyWord);
    }

    @Override
    public void initData() {
        shopList = new ArrayList<>();
        shopAdapter = new ShopAdapter(getContext(), shopList,false);
        lvData.setAdapter(shopAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Auto refresh and pull-load are enabled on the refresh view. initData itself sends no
        // request.
        refresh.setAutoRefresh(true);
        refresh.setPullLoadEnable(true);
        XRefreshAddListener(refresh);
    }

    @Override
    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            closeKeyboard();
            finish();
        }
        // The base handler still runs after finish() is called for a cancel tap.
        super.onClick(view);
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
        // The page is incremented before the request. For example, after pages 1 and 2, the next
        // load-more asks for page 3.
        page++;
        getData();
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        // The type must match the last argument that getData passes to searchShop.
        if (type==1){
            List<ShopBean> list = MyGsonUtils.getBeanListData(data, new TypeToken<List<ShopBean>>() {});
            // A page-1 reply replaces the list, and every other page is appended. For example, 10
            // results on page 1 and then 10 on page 2 leave 20 rows.
            if (page==1){
                shopList.clear();
            }
            shopList.addAll(list);
            shopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Both animations are stopped, because this callback does not say which action started the
        // request.
        refresh.stopRefresh();
        refresh.stopLoadMore();
    }


    private void getData() {
        httpCent.searchShop("510100", keyWord, page, this,1);
    }
}
