/*
 * Looks up the chat list, refresh layout and new-message label of ChatRoomHistoryFragment by id in
 * the given root view and stores them in its fields; unbind later sets those fields back to null.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatRoomHistoryFragment_ViewBinding implements Unbinder {
  private ChatRoomHistoryFragment target;

  @UiThread
  public ChatRoomHistoryFragment_ViewBinding(ChatRoomHistoryFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type, so the layout must contain
    // all three ids.
    target.chatRecycler = Utils.findRequiredViewAsType(source, R.id.chatRecycler, "field 'chatRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_history_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNewTag = Utils.findRequiredViewAsType(source, R.id.tv_history_new_tag, "field 'tvNewTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomHistoryFragment target = this.target;
    // A second unbind fails, because the first one drops the reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRecycler = null;
    target.refreshLayout = null;
    target.tvNewTag = null;
  }
}
