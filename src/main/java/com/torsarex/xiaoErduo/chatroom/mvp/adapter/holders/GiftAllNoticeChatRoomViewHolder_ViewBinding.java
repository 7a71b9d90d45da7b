/*
 * Binds the msgTv text view of a GiftAllNoticeChatRoomViewHolder by id and nulls it in unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class GiftAllNoticeChatRoomViewHolder_ViewBinding implements Unbinder {
  private GiftAllNoticeChatRoomViewHolder target;

  @UiThread
  public GiftAllNoticeChatRoomViewHolder_ViewBinding(GiftAllNoticeChatRoomViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no msgTv view or the view is not a TextView.
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msgTv, "field 'msgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAllNoticeChatRoomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first, so calling unbind twice throws the state exception above.
    this.target = null;

    target.msgTv = null;
  }
}
