/*
 * Wires the six view fields of a MemberJoinViewHolder to views found by id under a root view, and
 * later clears them. The constructor looks up every view at once. unbind drops the references to
 * the holder and its views, and may run only once per binding.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class MemberJoinViewHolder_ViewBinding implements Unbinder {
  private MemberJoinViewHolder target;

  @UiThread
  public MemberJoinViewHolder_ViewBinding(MemberJoinViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not of the requested class. The error message names the field, so a layout lacking any of
    // these ids fails here and not later in fill.
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
    target.tv_Welcome = Utils.findRequiredViewAsType(source, R.id.tv_Welcome, "field 'tv_Welcome'", TextView.class);
    target.ll_mount = Utils.findRequiredViewAsType(source, R.id.ll_mount, "field 'll_mount'", LinearLayout.class);
    target.iv_mount = Utils.findRequiredViewAsType(source, R.id.iv_mount, "field 'iv_mount'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberJoinViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipImg = null;
    target.nickNameTv = null;
    target.tipText = null;
    target.tv_Welcome = null;
    target.ll_mount = null;
    target.iv_mount = null;
  }
}
