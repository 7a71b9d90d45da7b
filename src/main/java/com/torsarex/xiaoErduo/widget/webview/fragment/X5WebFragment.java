package com.torsarex.xiaoErduo.widget.webview.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.sdks.R;
import com.torsarex.xiaoErduo.widget.webview.presenter.X5WebPresenter;
import com.torsarex.xiaoErduo.widget.webview.view.X5WebView;

/**
 * Embeddable web page. The host decides what to load: once the web view is set up it is handed
 * to the OnLoadedListener, which sets clients and loads the url.
 */
@Route(path = "/sdk/x5webfragment")
public class X5WebFragment extends MvpFragment<X5WebPresenter> implements X5WebView.View {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.ll_web_root)
    LinearLayout llRoot;

    private OnLoadedListener onLoadedListener;

    @Override
    public int applyContent() {
        return R.layout.sdk_fragment_x5web;
    }

    @Override
    public X5WebPresenter createPresenter() {
        return new X5WebPresenter(this);
    }

    public void setOnLoadedListener(OnLoadedListener onLoadedListener) {
        this.onLoadedListener = onLoadedListener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside the page instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        if (onLoadedListener != null) {
            onLoadedListener.onLoaded(mWebView);
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        // The web view is taken out of the layout and destroyed before the bindings go.
        if (mWebView != null) {
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
        super.onDestroyViewLazy();
    }

    public interface OnLoadedListener {
        void onLoaded(WebView webView);
    }
}
