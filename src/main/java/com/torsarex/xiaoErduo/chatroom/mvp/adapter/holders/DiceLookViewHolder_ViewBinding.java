/*
 * Extends the user-info binding with the dice image and text views. The parent binds its own
 * fields first, then this class binds two more, and unbind clears them before handing over to the
 * parent's unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class DiceLookViewHolder_ViewBinding extends UserinfoViewHolder_ViewBinding {
  private DiceLookViewHolder target;

  @UiThread
  public DiceLookViewHolder_ViewBinding(DiceLookViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.ivGuess = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivGuess'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.light_unencrypt, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    DiceLookViewHolder target = this.target;
    // A second unbind throws here, before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuess = null;
    target.textView = null;

    // The parent's fields are released last, after this class's own fields.
    super.unbind();
  }
}
