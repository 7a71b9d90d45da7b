/*
 * Binds the holder's warning text field to its view by id, and unbind nulls it. A repeated unbind
 * throws because the holder reference is already cleared.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class WarningViewHolder_ViewBinding implements Unbinder {
  private WarningViewHolder target;

  @UiThread
  public WarningViewHolder_ViewBinding(WarningViewHolder target, View source) {
    this.target = target;

    // An absent or wrongly typed warmTv view makes this lookup throw.
    target.warmTv = Utils.findRequiredViewAsType(source, R.id.warmTv, "field 'warmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warmTv = null;
  }
}
