/*
 * Links the holder's single message text field to its view by id and clears it on unbind. A second
 * unbind throws because the stored holder is already null.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class VoiceChangeChatRoomViewHolder_ViewBinding implements Unbinder {
  private VoiceChangeChatRoomViewHolder target;

  @UiThread
  public VoiceChangeChatRoomViewHolder_ViewBinding(VoiceChangeChatRoomViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks msgTv or if that view is not a TextView.
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msgTv, "field 'msgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceChangeChatRoomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTv = null;
  }
}
