/*
 * Adds the rotary label and the three result image views of a RotrayLookViewHolder on top of the
 * user info binding, after the base constructor has bound its own fields.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class RotrayLookViewHolder_ViewBinding extends UserinfoViewHolder_ViewBinding {
  private RotrayLookViewHolder target;

  @UiThread
  public RotrayLookViewHolder_ViewBinding(RotrayLookViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.rotrary_unencrypt, "field 'textView'", TextView.class);
    // The array follows the id order one, two, three, which is the index order fill uses.
    target.views = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.iv_baby_one, "field 'views'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_baby_two, "field 'views'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_baby_three, "field 'views'", ImageView.class));
  }

  @Override
  public void unbind() {
    RotrayLookViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    // These fields are cleared before the base unbind runs; a repeat call has already thrown
    // above.
    target.views = null;

    super.unbind();
  }
}
