/*
 * Hosts a WebView in a lazily built fragment, with UserJs attached as the user JavaScript bridge.
 * initWebView configures the view once the lazy content exists. setUrl then applies title, menu
 * and a transparent or opaque style and loads the address through the cache interceptor, and the
 * WebViewClient routes in-page links the same way. The needClearHistory flag ties setUrl to
 * doUpdateVisitedHistory so that each setUrl starts a fresh back stack, and the lazy pause, resume
 * and destroy callbacks drive and release the WebView.
 */
package com.torsarex.xiaoErduo.user.webview.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.utils.HelperUtils;
import com.torsarex.xiaoErduo.user.webview.UserJs;
import com.torsarex.xiaoErduo.user.webview.presenter.X5ActivityPresenter;
import com.torsarex.xiaoErduo.user.webview.view.X5ActivityView;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

/**
 * 切换聊天界面
 */
public class ChatRoomWebFragment extends MvpFragment<X5ActivityPresenter> implements X5ActivityView.View
{


    private static final String TAG = "X5WebActivity";
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rl_web_toolbar)
    ConstraintLayout rlToolbar;
    @BindView(R.id.ll_web_root)
    LinearLayout llRoot;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_web_menu)
    TextView tvMenu;
    @BindView(R.id.statusView)
    View statusView;
    /**
     * Set by setUrl and consumed by doUpdateVisitedHistory, which clears history once after the
     * new page is recorded, so WebView back navigation cannot return to the previous setUrl's
     * pages.
     */
    public boolean needClearHistory;

    @Override
    public int applyContent()
    {
        return R.layout.user_activity_x5web;
    }

    @Override
    public X5ActivityPresenter createPresenter()
    {
        return new X5ActivityPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState)
    {
        super.onCreateViewLazy(savedInstanceState);
        // Settings and clients must be in place before setUrl loads anything, and setUrl also
        // needs the bound views, so it relies on the lazy view existing.
        initWebView();
    }

    public void setUrl(String url)
    {

        // An empty menu and title with transMode 0 give the opaque style with no menu.
        setUrl(url, "", 0, "");
    }

    public void setUrl(ShowFragmentEvent event)
    {

        setUrl(event.getWebUrl(),event.getMenu(),event.getTransMode(),event.getTitle());
    }

    public void setUrl(String url, String menu, int transMode, String title)
    {

        needClearHistory = true;
        // menu is a "label,tag" pair and must be non-null. For example, "Help,help_url" splits
        // into two parts, shows Help and stores help_url as the tag, while "" splits into one
        // empty part and leaves the menu invisible.
        String[] menus = menu.split(",");
        tvMenu.setVisibility(!TextUtils.isEmpty(menu) && menus.length == 2 ? View.VISIBLE : View.INVISIBLE);
        if (menus.length == 2) {
            tvMenu.setText(menus[0]);
            tvMenu.setTag(menus[1]);
        }
        /*
         * transMode 1 为透明，其他为不透明
         */
        updateTitlte(title);
        // transMode 1 hides the toolbar, progress bar and status spacer and makes both backgrounds
        // transparent; any other value shows them on white.
        rlToolbar.setVisibility(transMode == 1 ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(transMode == 1 ? View.INVISIBLE : View.VISIBLE);
        llRoot.setBackgroundColor(transMode == 1 ? Color.TRANSPARENT : Color.WHITE);
        mWebView.setBackgroundColor(transMode == 1 ? Color.TRANSPARENT : Color.WHITE);
        statusView.setVisibility(transMode == 1 ? View.GONE : View.VISIBLE);
        if (transMode == 1) {
            statusView.setVisibility(View.GONE);
        } else {
            // The opaque style sizes the spacer to the status bar height and switches the status
            // bar to light mode.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(getActivity()));
            statusView.setLayoutParams(lp);
            StatusBarUtil.setLightMode(getActivity());
        }
        // The url is first rewritten by HelperUtils.transLocationUrl, then loaded through the
        // cache interceptor rather than by WebView.loadUrl directly.
        WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView , HelperUtils.transLocationUrl(url));
    }

    public void setNewUser()
    {
        // A new UserJs reads the current user from the service again. Android exposes an added
        // interface to pages loaded after this call, not to the page already showing.
        mWebView.removeJavascriptInterface("user");
        mWebView.addJavascriptInterface(new UserJs(getActivity()), "user");
    }

    private void initWebView()
    {
        WebSettings webSetting = mWebView.getSettings();
        // JavaScript is required for the user bridge. File access from file URLs is disabled while
        // general file access stays on, and LOAD_NO_CACHE makes the WebView skip its own cache,
        // with requests passed to the interceptor below.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        webSetting.setDomStorageEnabled(true);
        webSetting.setSaveFormData(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(false);

        webSetting.setAllowFileAccess(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setTextZoom(100);
        // Mixed content mode exists only from API 21, so older versions keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.addJavascriptInterface(new UserJs(getActivity()), "user");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress from 0 to 100 drives the progress bar, which hides itself at 100.
                updateProgress(i);
            }

            @Override
            public boolean onJsAlert(WebView web, String url, String message, JsResult result) {
                return super.onJsAlert(web, url, message, result);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A true result from HelperUtils.openOtherSite ends handling; any other url is
                // loaded through the interceptor in this same WebView. True is returned in both
                // cases, so the WebView never starts its own load. The String overload does the
                // same below API 21.
                if (HelperUtils.openOtherSite(view, request.getUrl().toString())) return true;
                WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView , request.getUrl().toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (HelperUtils.openOtherSite(view, url)) return true;
                WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView , url);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A null response from the interceptor lets the WebView fetch the resource itself.
                return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logy.e("ChatRoomWebFragment:"," url = "+url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Runs on the first history update after setUrl, so the just-loaded page stays and
                // earlier entries are dropped. Resetting the flag lets later in-page navigation
                // keep its history.
                if (needClearHistory) {
                    mWebView.clearHistory();
                    needClearHistory = false;
                }
            }
        });
    }

    @Override
    public void updateTitlte(String title)
    {
        if (titleTv != null)
        {
            titleTv.setText(title);
        }
    }

    @Override
    public void updateProgress(int progress)
    {
        if (progressBar == null)
        {
            return;
        }
        progressBar.setProgress(progress);
        // The null check covers calls that arrive after the views are unbound.
        progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);

    }


    @OnClick({R.id.backBtn, R.id.tv_web_menu})
    void click(View view)
    {
        switch (view.getId())
        {
            case R.id.backBtn:
                // The back button hands off to the host activity's back handling.
                getActivity().onBackPressed();
                break;
        }
    }

    public WebView getWebView()
    {
        return mWebView;
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The order matters: bridge and history are cleared, the WebView is detached from llRoot
        // before destroy, and the field is nulled so the lazy pause and resume callbacks skip it
        // afterwards.
        if (null != mWebView)
        {
            mWebView.clearCache(true);
            mWebView.removeJavascriptInterface("user");
            mWebView.clearHistory();
            mWebView.removeAllViews();
            llRoot.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        if (null != mWebView) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        if (null != mWebView) {
            mWebView.onResume();
            mWebView.resumeTimers();
            // isReloadWebUrl is a persisted counter. A stored 0 reloads and saves 1, a 1 reloads
            // and saves 2, and from 2 on nothing reloads, so at most two resumes reload while the
            // preference keeps its value.
            int temp = (int) SharedPreferenceUtils.getInstance().getConfig("isReloadWebUrl",0);
            if (temp < 2) {
                mWebView.reload();
                temp++;
                SharedPreferenceUtils.getInstance().addConfig("isReloadWebUrl",temp);
            }

        }
    }
}
