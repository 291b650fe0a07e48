/*
 * Shows the in-app guide as HTML in a WebView. initView sets up the WebView through the static
 * setWebviewSetting helper and asks the server for the guide with request code 1. dataBack parses
 * the response into a NoviceBean, exposes a JsObject to page script under the name "broker", and
 * loads the bean's HTML content into the WebView.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.NoviceBean;
import com.quasavio.allpeoplecustomer.model.utils.JsObject;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;

/**
 * 新手指引
 */
public class NoviceActivity extends BaseActivity {
    @BindView(R.id.web_novice)
    WebView webNovice;

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView() {
        setTitle("新手指引");
        setWebviewSetting(webNovice.getSettings(), getApplicationContext().getCacheDir().getAbsolutePath());
        // Request code 1 is the one dataBack checks before parsing the guide.
        httpCent.novice(this, 1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        if (requestCode == 1) {
            // The response is parsed here and its content field is the HTML page itself, not a
            // URL.
            NoviceBean bean = MyGsonUtils.getBeanByJson(data, NoviceBean.class);
            // 添加js接口
            webNovice.addJavascriptInterface(new JsObject(this), "broker");
            // With a null base URL the HTML is loaded straight from the string, and the "broker"
            // bridge added just above is in place before the page's script runs.
            webNovice.loadDataWithBaseURL(null, bean.getContent(), "text/html", "UTF-8", null);

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_novice;
    }

    /**
     * Static so other screens can apply the same setup; cacheDir is used as the WebView database
     * path.
     */
    public static void setWebviewSetting(WebSettings settings, String cacheDir) {
        // A text zoom of 100 keeps page text at its own size whatever font scale the system uses.
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes the WebView fetch resources from the network each time rather than
        // from its cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);//开启DOM storage API功能
        settings.setDatabaseEnabled(true);//开启database storage API功能
        settings.setDatabasePath(cacheDir);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        // Wide viewport plus overview mode lays the page out at its full width and then scales it
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
    }
}
