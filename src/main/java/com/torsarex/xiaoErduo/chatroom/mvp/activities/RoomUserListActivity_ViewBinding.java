/*
 * Binds RoomUserListActivity's annotated views: finds each view by id, casts it into the
 * activity's field, and routes rl_back clicks to onViewClicked through a debouncing listener. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * unbind reverses every assignment and may run only once.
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

import com.github.nukc.stateview.StateView;
import com.torsarex.xiaoErduo.chatroom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomUserListActivity_ViewBinding implements Unbinder {
  private RoomUserListActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View rlBackClick;

  @UiThread
  public RoomUserListActivity_ViewBinding(RoomUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomUserListActivity_ViewBinding(final RoomUserListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    // Debouncing collapses rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.chatroomRvBlacklistList = Utils.findRequiredViewAsType(source, R.id.chatroom_rv_blacklist_list, "field 'chatroomRvBlacklistList'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", StateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_chatroom_blacklist_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomUserListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the view fields can be nulled from a local reference.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tv_hint = null;
    target.chatroomRvBlacklistList = null;
    target.mStateView = null;
    target.refreshLayout = null;

    // Detaching the listener drops its reference to the activity along with the view.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
  }
}
