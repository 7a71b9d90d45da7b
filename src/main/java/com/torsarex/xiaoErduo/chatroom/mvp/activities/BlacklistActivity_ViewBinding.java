/*
 * Binds BlacklistActivity's list, refresh layout, back button, title and count views from its
 * layout into the activity's fields, and nulls them again on unbind. Lookups use the window's
 * decor view unless a root view is given. Each id is required, so a missing view or a wrong type
 * fails at construction.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlacklistActivity_ViewBinding implements Unbinder {
  private BlacklistActivity target;

  @UiThread
  public BlacklistActivity_ViewBinding(BlacklistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistActivity_ViewBinding(BlacklistActivity target, View source) {
    // target is kept only so unbind can clear its fields.
    this.target = target;

    target.chatroomRvBlacklistList = Utils.findRequiredViewAsType(source, R.id.chatroom_rv_blacklist_list, "field 'chatroomRvBlacklistList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_chatroom_blacklist_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistActivity target = this.target;
    // unbind may run only once: target is cleared first, so a repeat call throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatroomRvBlacklistList = null;
    target.refreshLayout = null;
    target.backBtn = null;
    target.titleTv = null;
    target.tv_num = null;
  }
}
