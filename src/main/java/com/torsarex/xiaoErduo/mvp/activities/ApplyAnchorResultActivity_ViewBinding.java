/*
 * Binds ApplyAnchorResultActivity's five views and routes clicks on the back and submit views to
 * its onViewClicked; unbind clears the fields and detaches both listeners.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class ApplyAnchorResultActivity_ViewBinding implements Unbinder {
  private ApplyAnchorResultActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View rlBackView;

  private View rlSubmitView;

  @UiThread
  public ApplyAnchorResultActivity_ViewBinding(ApplyAnchorResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAnchorResultActivity_ViewBinding(final ApplyAnchorResultActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // A debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAnchorResultActivity target = this.target;
    // A second unbind throws, because target is set to null before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivStatus = null;
    target.tvContent = null;
    target.rlSubmit = null;

    // Removing the listeners keeps taps after unbind from reaching the detached activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
  }
}
