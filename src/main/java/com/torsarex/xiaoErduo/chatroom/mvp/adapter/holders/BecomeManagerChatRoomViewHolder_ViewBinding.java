/*
 * Assigns the three view fields of a BecomeManagerChatRoomViewHolder from its item view, and nulls
 * them on unbind. The binding keeps the holder only until unbind, after which a second unbind
 * throws.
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

public class BecomeManagerChatRoomViewHolder_ViewBinding implements Unbinder {
  private BecomeManagerChatRoomViewHolder target;

  @UiThread
  public BecomeManagerChatRoomViewHolder_ViewBinding(BecomeManagerChatRoomViewHolder target,
      View source) {
    this.target = target;

    // Each find fails immediately, naming the field, if the id is absent or the view is not of the
    // expected class.
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BecomeManagerChatRoomViewHolder target = this.target;
    // Guards against unbinding twice; target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipImg = null;
    target.nickNameTv = null;
    target.tipText = null;
  }
}
