/*
 * Binds the six views of OnlinNumActivity and attaches the rl_back click handler that calls
 * onViewClicked; unbind clears the fields and detaches the handler. ButterKnife's Utils lookups
 * fail with a message naming the field when an id is missing or the view has the wrong type.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlinNumActivity_ViewBinding implements Unbinder {
  private OnlinNumActivity target;

  /**
   * Kept so that unbind can remove the listener from the same back view.
   */
  private View rlBackView;

  @UiThread
  public OnlinNumActivity_ViewBinding(OnlinNumActivity target) {
    // Uses the decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlinNumActivity_ViewBinding(final OnlinNumActivity target, View source) {
    this.target = target;

    View view;
    // The failure message names both the field and the click method, because both rely on this id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Repeated quick taps are debounced, so the back navigation in onViewClicked runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.chatroomRvBlacklistList = Utils.findRequiredViewAsType(source, R.id.chatroom_rv_blacklist_list, "field 'chatroomRvBlacklistList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_chatroom_blacklist_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinNumActivity target = this.target;
    // A second unbind throws IllegalStateException, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvNum = null;
    target.chatroomRvBlacklistList = null;
    target.refreshLayout = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
