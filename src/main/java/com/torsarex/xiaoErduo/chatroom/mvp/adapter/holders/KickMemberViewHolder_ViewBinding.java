/*
 * Binds and later clears the two text fields of KickMemberViewHolder. The constructor looks both
 * up by id with a required type check, and unbind reverses it.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class KickMemberViewHolder_ViewBinding implements Unbinder {
  private KickMemberViewHolder target;

  @UiThread
  public KickMemberViewHolder_ViewBinding(KickMemberViewHolder target, View source) {
    // Stored so unbind can reach the holder, and reset to null when unbind runs.
    this.target = target;

    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KickMemberViewHolder target = this.target;
    // A repeat call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameTv = null;
    target.tipText = null;
  }
}
