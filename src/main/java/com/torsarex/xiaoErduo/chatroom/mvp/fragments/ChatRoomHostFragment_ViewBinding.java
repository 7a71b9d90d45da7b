/*
 * Finds the animation start image and the gift container by id in the given root view and puts
 * them into the fields of ChatRoomHostFragment; unbind clears both fields.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class ChatRoomHostFragment_ViewBinding implements Unbinder {
  private ChatRoomHostFragment target;

  @UiThread
  public ChatRoomHostFragment_ViewBinding(ChatRoomHostFragment target, View source) {
    this.target = target;

    // Both views are required with these types, and the gift animation reads them when it runs.
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
    target.mRl_chatRoom_gift = Utils.findRequiredViewAsType(source, R.id.rl_chatRoom_gift, "field 'mRl_chatRoom_gift'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomHostFragment target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnimation = null;
    target.mRl_chatRoom_gift = null;
  }
}
