/*
 * Butter Knife binding for GuessLikeActivity: it finds the back button, list and refresh layout,
 * assigns them to the activity's fields and routes back-button clicks to onViewClicked. unbind
 * clears those fields and the listener.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuessLikeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind to detect a repeated call.
   */
  private GuessLikeActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View rlBackClick;

  @UiThread
  public GuessLikeActivity_ViewBinding(GuessLikeActivity target) {
    // The window's decor view serves as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessLikeActivity_ViewBinding(final GuessLikeActivity target, View source) {
    this.target = target;

    View view;
    // The back button is found, cast and stored, then wired through a debouncing listener to the
    // no-argument onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Required lookups without click handling; a missing view fails binding with the field name in
    // the message.
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RecyclerView.class);
    target.smartLike = Utils.findRequiredViewAsType(source, R.id.smart_like, "field 'smartLike'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessLikeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its references to the views.
    target.rlBack = null;
    target.rvLike = null;
    target.smartLike = null;

    // Detaching the listener removes its reference back to the activity.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
  }
}
