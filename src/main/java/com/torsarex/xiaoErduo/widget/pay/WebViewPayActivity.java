package com.torsarex.xiaoErduo.widget.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;

/**
 * Opens a web page's payment address ("payUrl", from UserJs.gopay). Alipay's H5 pay addresses are
 * handed to the Alipay SDK, which pays in its app when it can; the page it returns to is loaded
 * here, and without one the screen closes. Other addresses load in place.
 */
@Route(path = "/alipay/webViewPay")
public class WebViewPayActivity extends Activity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("payUrl");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String address) {
                if (!(address.startsWith("http://") || address.startsWith("https://"))) {
                    return true;
                }
                boolean intercepted = new PayTask(WebViewPayActivity.this).payInterceptorWithUrl(address, true, result -> {
                    String back = result.getReturnUrl();
                    runOnUiThread(() -> {
                        if (TextUtils.isEmpty(back)) {
                            finish();
                        } else {
                            view.loadUrl(back);
                        }
                    });
                });
                if (!intercepted) {
                    view.loadUrl(address);
                }
                return true;
            }
        });
        webView.loadUrl(url);
    }
}
