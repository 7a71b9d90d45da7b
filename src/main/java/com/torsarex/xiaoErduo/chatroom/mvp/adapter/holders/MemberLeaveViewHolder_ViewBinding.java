/*
 * Binds and later clears the three view fields of a MemberLeaveViewHolder, looking each one up by
 * id under the given root view.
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

public class MemberLeaveViewHolder_ViewBinding implements Unbinder {
  private MemberLeaveViewHolder target;

  @UiThread
  public MemberLeaveViewHolder_ViewBinding(MemberLeaveViewHolder target, View source) {
    this.target = target;

    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    // A missing id or a view of another class throws IllegalStateException during construction,
    // naming the field.
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLeaveViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipImg = null;
    target.nickNameTv = null;
    target.tipText = null;
  }
}
