/*
 * ButterKnife binding that assigns the fragment's WebView and root LinearLayout from the source
 * view when constructed. On unbind it clears both views and its own target reference.
 */
package com.torsarex.xiaoErduo.widget.webview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.sdks.R;

public class X5WebFragment_ViewBinding implements Unbinder {
  private X5WebFragment target;

  @UiThread
  public X5WebFragment_ViewBinding(X5WebFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_web_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    X5WebFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.llRoot = null;
  }
}
