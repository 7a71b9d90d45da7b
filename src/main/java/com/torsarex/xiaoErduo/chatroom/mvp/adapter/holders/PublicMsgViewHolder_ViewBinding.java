/*
 * Binds the publicmsgTv view of a PublicMsgViewHolder by id and nulls it on unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class PublicMsgViewHolder_ViewBinding implements Unbinder {
  private PublicMsgViewHolder target;

  @UiThread
  public PublicMsgViewHolder_ViewBinding(PublicMsgViewHolder target, View source) {
    this.target = target;

    // Fails with IllegalStateException if the id is missing or the view is not a TextView.
    target.publicmsgTv = Utils.findRequiredViewAsType(source, R.id.publicmsgTv, "field 'publicmsgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicMsgViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicmsgTv = null;
  }
}
