/*
 * Sets ChatRoomShowGiftFragment's parent layout from the fragment's view and clears it again in
 * unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

/**
 * Binds the container the animation views are added to.
 */
public class ChatRoomShowGiftFragment_ViewBinding implements Unbinder {
  private ChatRoomShowGiftFragment target;

  @UiThread
  public ChatRoomShowGiftFragment_ViewBinding(ChatRoomShowGiftFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with id parent, or if that view is not a LinearLayout.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomShowGiftFragment target = this.target;
    // Only one unbind is allowed; target is null after the first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling parent stops the fragment from keeping the container after unbinding.
    target.parent = null;
  }
}
