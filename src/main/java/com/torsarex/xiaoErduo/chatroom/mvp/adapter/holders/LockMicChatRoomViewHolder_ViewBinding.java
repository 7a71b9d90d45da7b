/*
 * Binds the single msgTv field of LockMicChatRoomViewHolder and clears it on unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class LockMicChatRoomViewHolder_ViewBinding implements Unbinder {
  private LockMicChatRoomViewHolder target;

  @UiThread
  public LockMicChatRoomViewHolder_ViewBinding(LockMicChatRoomViewHolder target, View source) {
    this.target = target;

    // Throws here if the layout has no msgTv or it is not a TextView.
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msgTv, "field 'msgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockMicChatRoomViewHolder target = this.target;
    // Once unbound, target is null and any further unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTv = null;
  }
}
