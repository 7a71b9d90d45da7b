/*
 * Shows a web page in a WebView inside a fragment, with a progress bar and image file upload.
 * onCreateViewLazy configures the WebView, exposes UserJs to page scripts, and installs a chrome
 * client and a view client. The chrome client drives updateProgress and sends file-chooser
 * requests through openFileInput, which parks the page's callback in mFileUploadCallbackLowVersion
 * or mFileUploadCallbackHighVersion and starts a picker with request code 100. onActivityResult
 * hands the picked Uris to whichever callback is parked and clears it. The WebView's visibility
 * follows onHiddenChanged through a delayed handler message, and onDestroyView releases the
 * WebView.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomPane_SendMsgPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomPanel_SendMsgView;
import com.torsarex.xiaoErduo.user.utils.CleanMessageUtil;
import com.torsarex.xiaoErduo.user.webview.UserJs;

public class LotteryFragment extends MvpFragment<ChatroomPane_SendMsgPresenter> implements ChatroomPanel_SendMsgView.View {
    @BindView(R2.id.webView)
    WebView mWebView;
    @BindView(R2.id.progressBar) // 进度条
    ProgressBar progressBar;
    @BindView(R2.id.root_view)
    LinearLayout rl;
    /**
     * Pending Uri[] callback from onShowFileChooser. openFileInput replaces it, and
     * onActivityResult answers it and sets it back to null.
     */
    ValueCallback<Uri[]> mFileUploadCallbackHighVersion;
    /**
     * Pending single-Uri callback from the openFileChooser path. openFileInput and
     * onActivityResult handle it the same way as the array callback.
     */
    ValueCallback<Uri> mFileUploadCallbackLowVersion;
    private String url;
    ValueCallback<Uri> singleValue;
    ValueCallback<Uri[]> multiValue;


    /**
     * Message what 0 makes the WebView visible again. onHiddenChanged sends it one second after
     * the fragment is shown, and onDestroyView removes it if it is still queued.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mWebView.setVisibility(View.VISIBLE);

            }
        }
    };

    @Override
    public int applyContent() {
        return R.layout.lottery_fragment_layout;
    }

    @Override
    public ChatroomPane_SendMsgPresenter createPresenter() {
        return new ChatroomPane_SendMsgPresenter(this);
    }

    @Override
    public void showManager(int role) {

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        //基本信息的设置
        final WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true); //设置webview支持JavaScript
        webSetting.setSupportZoom(true); //启用webview对可缩放的支持
        webSetting.setBuiltInZoomControls(false); //不使用内置缩放控件
        webSetting.setDisplayZoomControls(false); //隐藏webview缩放按钮
        webSetting.setUseWideViewPort(true); //手机webview加载页面自适应手机屏幕大小
        webSetting.setLoadWithOverviewMode(true); //手机webview加载页面自适应手机屏幕大小

        webSetting.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSetting.setSaveFormData(true);//自动保存表单数据
        // The chrome client does not override onCreateWindow, so a page's request for a new window
        // gets the default answer of no window.
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(false);
        webSetting.setAllowFileAccess(true);// 设置可以访问文件
        webSetting.setBlockNetworkImage(true);//页面加载完成前不加载网络图片
        // Every load goes to the network instead of the HTTP cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages loaded from file URLs may not read other files or other origins, even though file
        // access itself is on.
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSetting.setTextZoom(100);//设置文本的缩放倍数，默认为 100

        // setMixedContentMode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP content.
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Page JavaScript reaches UserJs under the name "user". onDestroyView removes the same name,
        // so the two must change together.
        mWebView.addJavascriptInterface(new UserJs(getActivity()), "user");
        mWebView.setWebChromeClient(new WebChromeClient() {
                                        @Override
                                        public void onProgressChanged(WebView view, int newProgress) {
                                            super.onProgressChanged(view, newProgress);
                                            // Each progress step from 0 to 100 goes to
                                            // updateProgress, which hides the bar at 100.
                                            updateProgress(newProgress);
                                        }

                                        @Override
                                        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                                            return super.onJsAlert(view, url, message, result);
                                        }

                                        // Each openFileChooser overload records the callback in
                                        // singleValue and forwards to the next form. The
                                        // three-argument form calls openFileInput for a single
                                        // file, with no array callback.
                                        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                                            singleValue = uploadMsg;
                                            openFileChooser(uploadMsg, null);
                                        }

                                        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                                            singleValue = uploadMsg;
                                            openFileChooser(uploadMsg, acceptType, null);
                                        }

                                        @Override
                                        public void openFileChooser(final ValueCallback<Uri> uploadMsg, final String acceptType, final String capture) {
                                            singleValue = uploadMsg;
                                            openFileInput(uploadMsg, null, false);
                                        }

                                        @Override
                                        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                                            // From API 21, returning true takes ownership of
                                            // filePathCallback, so onActivityResult must answer it
                                            // later. Multiple selection is allowed only when the
                                            // page asked for MODE_OPEN_MULTIPLE. Below 21,
                                            // returning false leaves the request to the WebView's
                                            // default handling.
                                            if (Build.VERSION.SDK_INT >= 21) {
                                                openFileInput(null, filePathCallback, fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
                                                return true;
                                            } else {
                                                return false;
                                            }
                                        }

                                        /**
                                         *  打开文件
                                         */
                                        @SuppressLint("NewApi")
                                        protected void openFileInput(final ValueCallback<Uri> fileUploadCallbackFirst, final ValueCallback<Uri[]> fileUploadCallbackSecond, final boolean allowMultiple) {

                                            // A callback still waiting from an earlier request is
                                            // first answered with null, so that request is
                                            // finished before its field is overwritten.
                                            if (mFileUploadCallbackLowVersion != null) {
                                                mFileUploadCallbackLowVersion.onReceiveValue(null);
                                            }
                                            // The callers shown pass at most one non-null
                                            // argument, so after these lines at most one callback
                                            // is pending.
                                            mFileUploadCallbackLowVersion = fileUploadCallbackFirst;

                                            if (mFileUploadCallbackHighVersion != null) {
                                                mFileUploadCallbackHighVersion.onReceiveValue(null);
                                            }
                                            mFileUploadCallbackHighVersion = fileUploadCallbackSecond;

                                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            // EXTRA_ALLOW_MULTIPLE is added only on API 18 and up.
                                            // Older pickers return a single item.
                                            if (allowMultiple) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                                }
                                            }
                                            // Only images are offered, whatever accept type the
                                            // page gave.
                                            intent.setType("image/*");

                                            // onActivityResult matches request code 100 to deliver
                                            // the picked file.
                                            LotteryFragment.this.startActivityForResult(Intent.createChooser(intent, "选择文件"), 100);
                                        }

                                    }

        );

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Network images are blocked again at every page start and released in
                // onPageFinished. Each page therefore loads its text and layout before its images.
                webSetting.setBlockNetworkImage(true);
                super.onPageStarted(view, url, favicon);
                Logy.e("X5WebActivity:", " url = " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webSetting.setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            // Returning null lets the WebView load every resource normally.
            @Nullable
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // 在android 5.0以上调用, 请求回来的每一个资源(包括url跳转和资源文件请求)
                return null;
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // 在 android 5.0以下(api19以上)调用, 请求回来的每一个资源(包括url跳转和资源文件请求)
                return null;
            }

            // Returning true stops the WebView from loading the target, so links and redirects
            // inside the page do not navigate.
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 在android 5.0以上调用(api21), 拦截url跳转
                return true;
            }

            // The pre-API-21 form also returns true, so navigation is blocked on every API level.
            @Override @SuppressWarnings("unused")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在android 5.0以下(api19以上)调用, 拦截url跳转
                return true;
            }

        });
    }

    /**
     * progressBar is null once the views are unbound, so late progress callbacks do nothing. For
     * example, 40 shows the bar at 40 and 100 hides it.
     */
    private void updateProgress(int progress) {
        if (progressBar == null) {
            return;
        }

        progressBar.setProgress(progress);
        progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
    }

    public void setUrl(String url) {
        this.url = url;
        initLoadUrl();
    }

    private void initLoadUrl() {
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request 100 is the file picker started by openFileInput.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                if (intent != null) {
                    // The single-Uri callback receives intent.getData() as it is, which may be
                    // null.
                    if (mFileUploadCallbackLowVersion != null) {
                        Uri result = intent.getData();
                        mFileUploadCallbackLowVersion.onReceiveValue(result);
                        mFileUploadCallbackLowVersion = null;
                    } else if (mFileUploadCallbackHighVersion != null) {
                        Uri[] result = null;
                        try {
                            // A single pick arrives as the data string and becomes a one-element
                            // array. On API 16 and up, a multi-pick arrives as ClipData. For
                            // example, choosing three images with no data string gives ClipData
                            // with 3 items, which becomes an array of 3 Uris. If neither is
                            // present, result stays null.
                            if (intent.getDataString() != null) {
                                result = new Uri[]{Uri.parse(intent.getDataString())};
                            } else if (Build.VERSION.SDK_INT >= 16) {
                                if (intent.getClipData() != null) {
                                    int numSelectedFiles = intent.getClipData().getItemCount();
                                    result = new Uri[numSelectedFiles];
                                    for (int i = 0; i < numSelectedFiles; i++) {
                                        result[i] = intent.getClipData().getItemAt(i).getUri();
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        // This line runs even after a caught exception, so the page gets an answer
                        // and the field is cleared for the next request.
                        mFileUploadCallbackHighVersion.onReceiveValue(result);
                        mFileUploadCallbackHighVersion = null;
                    }
                }
            } else {
                // On cancel or missing data, the pending callback gets null so the page's file input is released
                // and can open again.
                if (mFileUploadCallbackLowVersion != null) {
                    mFileUploadCallbackLowVersion.onReceiveValue(null);
                    mFileUploadCallbackLowVersion = null;
                } else if (mFileUploadCallbackHighVersion != null) {
                    mFileUploadCallbackHighVersion.onReceiveValue(null);
                    mFileUploadCallbackHighVersion = null;
                }
            }
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                if (mWebView != null) {
                    mWebView.reload();
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding removes the WebView at once. Showing brings it back only after a one-second
        // delay, through message 0.
        if (hidden) {
            mWebView.setVisibility(View.GONE);
        } else {
            mHandler.postDelayed(() -> {
                mHandler.sendEmptyMessage(0);
            }, 1000);
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super unbinds mWebView, so the WebView is still there to release.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.removeJavascriptInterface("user");
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        // Drops the delayed runnable and message 0, so handleMessage cannot run against the nulled
        // mWebView.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CleanMessageUtil.clearAllCache(getActivity());
    }
}
