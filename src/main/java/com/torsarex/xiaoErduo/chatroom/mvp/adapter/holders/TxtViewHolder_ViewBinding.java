/*
 * Adds the wordsTv text view of a TxtViewHolder to the user info binding. The base binds first and
 * is unbound last.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class TxtViewHolder_ViewBinding extends UserinfoViewHolder_ViewBinding {
  private TxtViewHolder target;

  @UiThread
  public TxtViewHolder_ViewBinding(TxtViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.wordsTv = Utils.findRequiredViewAsType(source, R.id.wordsTv, "field 'wordsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TxtViewHolder target = this.target;
    // A second unbind throws IllegalStateException before any field or the base binding is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordsTv = null;

    super.unbind();
  }
}
