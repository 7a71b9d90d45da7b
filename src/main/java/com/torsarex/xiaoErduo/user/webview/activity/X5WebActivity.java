/*
 * Hosts a WebView screen opened by route: it reads the title and url extras, configures the
 * WebView, and routes loading progress and page titles through updateProgress and updateTitlte,
 * the methods of the X5ActivityView.View contract. Link clicks inside the page go through
 * HelperUtils.openOtherSite first and otherwise load in the same view. The WebView is torn down in
 * onDestroy before the base class runs.
 */
package com.torsarex.xiaoErduo.user.webview.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.utils.HelperUtils;
import com.torsarex.xiaoErduo.user.webview.UserJs;
import com.torsarex.xiaoErduo.user.webview.presenter.X5ActivityPresenter;
import com.torsarex.xiaoErduo.user.webview.view.X5ActivityView;

/**
 * Shows a web page (extra "url") full screen, with the "title" extra in the toolbar, or the page's
 * own title when none is given. The page can call the app through the "user" bridge (UserJs);
 * links to other sites open in the browser. Back goes back in the page history first.
 */
@Route(path = "/user/x5webactivity")
public class X5WebActivity extends MvpActivity<X5ActivityPresenter> implements X5ActivityView.View {

    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.ll_web_root)
    LinearLayout llRoot;
    @BindView(R2.id.webview)
    WebView mWebView;
    @BindView(R2.id.tv_web_menu)
    TextView tvMenu;

    /**
     * The title extra; while it is null or empty, onReceivedTitle shows the page's own title
     * instead.
     */
    private String mTitle;

    @Override
    public int applyContent() {
        return R.layout.user_activity_x5web;
    }

    @Override
    public X5ActivityPresenter createPresenter() {
        return new X5ActivityPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = getIntent().getStringExtra("title");
        // titleTv, tvMenu and the WebView are used right after super.onCreate, so the views must
        // be bound by the time it returns.
        updateTitlte(mTitle);
        tvMenu.setVisibility(View.INVISIBLE);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lays the page out at its viewport width and then zooms out so the whole width fits on
        // screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Fixed at 100 so the system font size setting does not scale the page's text.
        settings.setTextZoom(100);
        // Exposes UserJs to page scripts as the global object user; onDestroy removes it again.
        mWebView.addJavascriptInterface(new UserJs(this), "user");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (TextUtils.isEmpty(mTitle)) {
                    updateTitlte(title);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When HelperUtils.openOtherSite reports the url as handled, the WebView does
                // nothing more with it.
                if (HelperUtils.openOtherSite(view, url)) return true;
                // Every other url is loaded here and true is returned, so link navigation stays in
                // this WebView.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(HelperUtils.transLocationUrl(getIntent().getStringExtra("url")));
    }

    @Override
    public void updateTitlte(String title) {
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    @Override
    public void updateProgress(int progress) {
        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(progress);
        // The bar hides at 100 percent and shows again whenever a new load reports less.
        progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R2.id.backBtn)
    void click(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The bridge is removed and the view detached from llRoot before destroy, so the
            // WebView is torn down after it has left the layout.
            mWebView.removeJavascriptInterface("user");
            llRoot.removeView(mWebView);
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
