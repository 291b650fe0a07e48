/*
 * Shows one news item's detail in a WebView. initView prepares webView through Tools.initWebView.
 * initData reads the "data" extra as the item id and requests it under id 1. dataBack renders the
 * returned NewsInfoBean's HTML content.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.NewsInfoBean;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.model.utils.Tools;

/**
 * 新闻详情
 */
public class NewsActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public void initView() {
    setTitle("详情");
    Tools.initWebView(webView);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
     String id=getIntent().getStringExtra("data");
        // Request id 1 is the id that dataBack checks for.
        httpCent.getNewsInfo(id,this,1);
    }

    @Override
    public void dataBack(Object result, int id) {
        super.dataBack(result, id);
        // Only the reply to the news request with id 1 is rendered; replies with other ids are
        // left to the superclass.
        if (id==1){
            NewsInfoBean infoBean = MyGsonUtils.getBeanByJson(result, NewsInfoBean.class);
            // Loaded as a page, not a data URL, so '#' and '%' in the HTML stay as written.
            webView.loadDataWithBaseURL(null, infoBean.getContent(), "text/html", "UTF-8", null);
        }
    }
}
