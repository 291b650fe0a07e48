/*
 * Shows the user agreement in a WebView. A bundled asset page is shown first; then request order 1
 * fetches the agreement, and its content field replaces the page as HTML.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.utils.Tools;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public void initView() {
        setTitle("用户协议");
        Tools.initWebView(webView);
        // Stays on screen until the reply arrives, and is kept if the reply cannot be parsed.
        webView.loadUrl("file:///android_asset/index.html");
    }

    @Override
    public void initData() {
        // The activity is its own callback, and the 1 comes back as the order in dataBack.
        httpCent.getAgreement(this, 1);
    }


    @Override
    public void dataBack(Object data, int order) {
        super.dataBack(data, order);
        switch (order) {
            case 1:
                try {
                    // data is the reply's data field as JSON text, parsed here to read content.
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // Loaded as a page, not a data URL, so '#' and '%' in content stay as written.
                    webView.loadDataWithBaseURL(null, jsonObject.getString("content"), "text/html", "UTF-8", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }
}
