/*
 * Shows the "data" string extra in a WebView set up by Tools.initWebView. The text is loaded as a
 * URL when it starts with an http, https or file scheme, and rendered as HTML otherwise. data is
 * kept in a field so the home button can load the first page again. The other buttons map to
 * WebView back, forward, reload, and clearing history and cache.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.utils.Tools;

/**
 * 网页：传入链接时按网址打开，其它文字按 HTML 显示
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    // 首页传来的链接或 HTML
    private String data;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_web_view;
    }

    @Override
    public void initView() {
        setTitle("详情");
        Tools.initWebView(webView);
    }

    @Override
    public void initData() {
        data = getIntent().getStringExtra("data");
        loadFirstPage();
    }

    // 打开首页：http、https、file 开头的按网址加载，其余按 HTML 加载
    private void loadFirstPage() {
        if (data != null && (data.startsWith("http://") || data.startsWith("https://") || data.startsWith("file://"))) {
            webView.loadUrl(data);
        } else {
            // With no base URL the text is shown as a UTF-8 HTML document.
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }

    @OnClick({R.id.rbt_home, R.id.rbt_back, R.id.rbt_go, R.id.rbt_refresh, R.id.rbt_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_home:// 首页
                loadFirstPage();
                break;
            case R.id.rbt_back:// 后退
                // Back and forward only move when the WebView history allows it, so taps at either
                // end do nothing.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            case R.id.rbt_go:// 前进
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
            case R.id.rbt_refresh:// 刷新
                webView.reload();
                break;
            case R.id.rbt_clear:// 清除历史与缓存
                // clearCache(true) also removes cached files on disk, not only the in-memory
                // cache.
                webView.clearHistory();
                webView.clearCache(true);
                break;
        }
    }
}
