/*
 * Sets ChatRoomJoinFragment's image field from the fragment's view and clears it again in unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

/**
 * Binds the only field, img.
 */
public class ChatRoomJoinFragment_ViewBinding implements Unbinder {
  private ChatRoomJoinFragment target;

  @UiThread
  public ChatRoomJoinFragment_ViewBinding(ChatRoomJoinFragment target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomJoinFragment target = this.target;
    // Only one unbind is allowed; target is null after the first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field stops the fragment from keeping its image view after unbinding.
    target.img = null;
  }
}
