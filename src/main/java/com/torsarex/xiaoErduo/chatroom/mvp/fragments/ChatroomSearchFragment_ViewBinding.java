/*
 * Binds the search fragment's refresh layout, loading layout and result list from the inflated
 * view tree, and clears those fields on unbind.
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

public class ChatroomSearchFragment_ViewBinding implements Unbinder {
  private ChatroomSearchFragment target;

  @UiThread
  public ChatroomSearchFragment_ViewBinding(ChatroomSearchFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception that names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_chatroom_search_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_chatroom_search_load, "field 'loadingLayout'", LoadingLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_chatroom_search_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatroomSearchFragment target = this.target;
    // Calling unbind twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is the case its null check in
    // dissmissCommiting guards against.
    target.refreshLayout = null;
    target.loadingLayout = null;
    target.rvData = null;
  }
}
