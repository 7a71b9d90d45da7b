/*
 * Pairs with JingYanChatRoomViewHolder. The constructor looks up vipImg, nickNameTv and tipText
 * from the item view and fails at once if any id is missing or has the wrong view type, and unbind
 * nulls the same three fields. Only one unbind is allowed per binding.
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

public class JingYanChatRoomViewHolder_ViewBinding implements Unbinder {
  private JingYanChatRoomViewHolder target;

  @UiThread
  public JingYanChatRoomViewHolder_ViewBinding(JingYanChatRoomViewHolder target, View source) {
    this.target = target;

    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingYanChatRoomViewHolder target = this.target;
    // target doubles as the already-unbound flag, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipImg = null;
    target.nickNameTv = null;
    target.tipText = null;
  }
}
