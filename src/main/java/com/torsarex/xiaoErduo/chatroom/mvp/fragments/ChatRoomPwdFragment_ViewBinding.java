/*
 * Binds the password fragment's three required views into its fields, and clears them again on
 * unbind. No click listeners are bound here, because the fragment sets its own.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.weight.PasswordInputView;

public class ChatRoomPwdFragment_ViewBinding implements Unbinder {
  private ChatRoomPwdFragment target;


  @UiThread
  public ChatRoomPwdFragment_ViewBinding(final ChatRoomPwdFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type.
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", PasswordInputView.class);
    target.pwdlayout = Utils.findRequiredViewAsType(source, R.id.pwdlayout, "field 'pwdlayout'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomPwdFragment target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwd = null;
    target.pwdlayout = null;
    target.ivClose = null;
  }
}
