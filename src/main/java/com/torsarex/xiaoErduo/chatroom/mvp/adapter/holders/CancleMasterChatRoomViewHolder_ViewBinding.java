/*
 * Binds the VIP image, nickname and tip views of a CancleMasterChatRoomViewHolder by id in the
 * constructor and releases them in unbind. The constructor must run first, and unbind may be
 * called only once per binding.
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

public class CancleMasterChatRoomViewHolder_ViewBinding implements Unbinder {
  private CancleMasterChatRoomViewHolder target;

  @UiThread
  public CancleMasterChatRoomViewHolder_ViewBinding(CancleMasterChatRoomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the requested
    // type, so the layout must contain all three.
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancleMasterChatRoomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the null check above and throw
    // instead of clearing again.
    this.target = null;

    target.vipImg = null;
    target.nickNameTv = null;
    target.tipText = null;
  }
}
