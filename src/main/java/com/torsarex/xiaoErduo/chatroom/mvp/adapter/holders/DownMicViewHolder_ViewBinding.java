/*
 * Finds the nickname and tip text views of a DownMicViewHolder by id on construction and nulls
 * them on unbind. Any further unbind after the first one throws.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

/**
 *
 * Describe:DownMicViewHolder 绑定
 */
public class DownMicViewHolder_ViewBinding implements Unbinder {
  private DownMicViewHolder target;

  @UiThread
  public DownMicViewHolder_ViewBinding(DownMicViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent from source or the view is not a TextView, so a
    // layout lacking either view fails at bind time.
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownMicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameTv = null;
    target.tipText = null;
  }
}
