/*
 * Binds ChatRoomActivity's pager container, loading text, content layout, background layout and
 * member-join layout into its fields, and clears them on unbind. No listeners are attached, so
 * unbind only nulls fields. Each lookup is required and type-checked, so a layout that lacks one
 * of these ids, or holds a different view type under it, fails during construction.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  private ChatRoomActivity target;

  @UiThread
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", FrameLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.flChatroomBg = Utils.findRequiredViewAsType(source, R.id.fl_chatroom_bg, "field 'flChatroomBg'", RelativeLayout.class);
    target.memberjoinlayout = Utils.findRequiredViewAsType(source, R.id.memberjoinlayout, "field 'memberjoinlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomActivity target = this.target;
    // Clearing target before the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.loadingLayout = null;
    target.contentLayout = null;
    target.flChatroomBg = null;
    target.memberjoinlayout = null;
  }
}
