/*
 * Butter Knife binding for the pre-join screen. It looks up the required LinearLayout with id
 * ll_before_root in the activity's decor view, or in a given root, and assigns it to llRoot.
 * unbind clears that field and drops the target.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class ChatRoomJoinBeforeActivity_ViewBinding implements Unbinder {
  private ChatRoomJoinBeforeActivity target;

  @UiThread
  public ChatRoomJoinBeforeActivity_ViewBinding(ChatRoomJoinBeforeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomJoinBeforeActivity_ViewBinding(ChatRoomJoinBeforeActivity target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_before_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomJoinBeforeActivity target = this.target;
    // target is nulled just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
  }
}
