/*
 * Connects LockPublicChatRoomViewHolder to its layout. All three fields are looked up when the
 * binding is created, each checked for presence and type, and unbind sets them back to null.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class LockPublicChatRoomViewHolder_ViewBinding implements Unbinder {
  private LockPublicChatRoomViewHolder target;

  @UiThread
  public LockPublicChatRoomViewHolder_ViewBinding(LockPublicChatRoomViewHolder target, View source) {
    // Kept only until unbind, whose null check depends on it.
    this.target = target;

    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockPublicChatRoomViewHolder target = this.target;
    // Calling unbind twice throws, so the owner must call it exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipImg = null;
    target.nickNameTv = null;
    target.tipText = null;
  }
}
