/*
 * Looks up the single message text view of a CloseChatRoomViewHolder by id when constructed and
 * nulls it on unbind, which may run only once per binding.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

/**
 *
 * Describe:{@link CloseChatRoomViewHolder} ViewBinding
 */
public class CloseChatRoomViewHolder_ViewBinding implements Unbinder {
  private CloseChatRoomViewHolder target;

  @UiThread
  public CloseChatRoomViewHolder_ViewBinding(CloseChatRoomViewHolder target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a TextView.
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msgTv, "field 'msgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseChatRoomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind fails the null check and throws
    // IllegalStateException.
    this.target = null;

    target.msgTv = null;
  }
}
