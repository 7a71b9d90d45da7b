/*
 * Looks up the single msgTv view of a Mic_ModelChangeChatRoomViewHolder by id and clears it on
 * unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class Mic_ModelChangeChatRoomViewHolder_ViewBinding implements Unbinder {
  private Mic_ModelChangeChatRoomViewHolder target;

  @UiThread
  public Mic_ModelChangeChatRoomViewHolder_ViewBinding(Mic_ModelChangeChatRoomViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if msgTv is absent under source or is not a TextView.
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msgTv, "field 'msgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mic_ModelChangeChatRoomViewHolder target = this.target;
    // A second unbind throws IllegalStateException because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTv = null;
  }
}
