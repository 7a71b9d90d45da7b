/*
 * Finds the required RecyclerView with id look_rc in the source view and assigns it to the
 * fragment's look_rc field. unbind clears both that field and the stored target.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class ChatRoomLookFragment_ViewBinding implements Unbinder {
  private ChatRoomLookFragment target;

  @UiThread
  public ChatRoomLookFragment_ViewBinding(ChatRoomLookFragment target, View source) {
    this.target = target;

    target.look_rc = Utils.findRequiredViewAsType(source, R.id.look_rc, "field 'look_rc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomLookFragment target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.look_rc = null;
  }
}
