/*
 * Adds the image and label views of a SortmickLookViewHolder to the user info binding. unbind
 * clears them before calling the base unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class SortmickLookViewHolder_ViewBinding extends UserinfoViewHolder_ViewBinding {
  private SortmickLookViewHolder target;

  @UiThread
  public SortmickLookViewHolder_ViewBinding(SortmickLookViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.ivPaimai = Utils.findRequiredViewAsType(source, R.id.iv_paimai, "field 'ivPaimai'", ImageView.class);
    // Both lookups throw IllegalStateException when the id is missing or the view class differs,
    // naming the field in the message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.paimai_unencrypt, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SortmickLookViewHolder target = this.target;
    // Calling unbind twice throws here, before the base is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPaimai = null;
    target.textView = null;

    super.unbind();
  }
}
