/*
 * Binds the chatroom members list, status layout and refresh layout into a
 * ChatroomMembersFragment's fields, and clears them again in unbind, so the fragment must not use
 * those fields after unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ChatroomMembersFragment_ViewBinding implements Unbinder {
  private ChatroomMembersFragment target;

  @UiThread
  public ChatroomMembersFragment_ViewBinding(ChatroomMembersFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is of
    // another type.
    target.rvChatroomMembersList = Utils.findRequiredViewAsType(source, R.id.rvChatroomMembersList, "field 'rvChatroomMembersList'", RecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", LoadingLayout.class);
    target.refreshChatroomMembersRefresh = Utils.findRequiredViewAsType(source, R.id.refreshChatroomMembersRefresh, "field 'refreshChatroomMembersRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatroomMembersFragment target = this.target;
    // unbind works once per binding, and a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChatroomMembersList = null;
    target.statusLayout = null;
    target.refreshChatroomMembersRefresh = null;
  }
}
