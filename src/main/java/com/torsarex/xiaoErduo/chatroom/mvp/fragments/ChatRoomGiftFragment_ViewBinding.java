/*
 * Connects the gift fragment's grid and loading-layout fields to their views and sets both back to
 * null on unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

import ezy.ui.layout.LoadingLayout;

public class ChatRoomGiftFragment_ViewBinding implements Unbinder {
  private ChatRoomGiftFragment target;

  @UiThread
  public ChatRoomGiftFragment_ViewBinding(ChatRoomGiftFragment target, View source) {
    this.target = target;

    // Both lookups throw when the id is absent or the view has another type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomGiftFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.loadinglayout = null;
  }
}
