package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

/**
 * Binds the web view, its progress bar and the root layout; the constructor throws if one is
 * missing from the layout or has another view type.
 */
public class LotteryFragment_ViewBinding implements Unbinder {
  private LotteryFragment target;

  @UiThread
  public LotteryFragment_ViewBinding(LotteryFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
    target.rl = null;
  }
}
