/*
 * Binds the VIP image, nickname and notice views of a RelaseLockPublicChatRoomViewHolder by id.
 * unbind clears them so the holder no longer references the views.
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

public class RelaseLockPublicChatRoomViewHolder_ViewBinding implements Unbinder {
  private RelaseLockPublicChatRoomViewHolder target;

  @UiThread
  public RelaseLockPublicChatRoomViewHolder_ViewBinding(
      RelaseLockPublicChatRoomViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when its id is missing under
    // source or the view has another class.
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelaseLockPublicChatRoomViewHolder target = this.target;
    // A second unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipImg = null;
    target.nickNameTv = null;
    target.tipText = null;
  }
}
