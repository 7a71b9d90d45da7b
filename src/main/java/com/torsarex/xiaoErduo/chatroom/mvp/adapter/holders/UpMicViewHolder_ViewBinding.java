/*
 * Connects UpMicViewHolder's two text fields to the views in an item layout and later detaches
 * them. The constructor looks up each view by id in the source view, and unbind clears both fields
 * and the stored holder.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class UpMicViewHolder_ViewBinding implements Unbinder {
  private UpMicViewHolder target;

  @UiThread
  public UpMicViewHolder_ViewBinding(UpMicViewHolder target, View source) {
    this.target = target;

    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpMicViewHolder target = this.target;
    // A second unbind finds the holder already cleared and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameTv = null;
    target.tipText = null;
  }
}
