/*
 * Binds the logo, check-mark and label fields of PublishContentAdapter.PublishFirstHolder to views
 * in the row by id, with type checks that throw on a missing or mismatched view. unbind clears the
 * three fields and the target, so a repeated call throws IllegalStateException.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.playwith.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PublishContentAdapter$PublishFirstHolder_ViewBinding implements Unbinder {
  private PublishContentAdapter.PublishFirstHolder target;

  @UiThread
  public PublishContentAdapter$PublishFirstHolder_ViewBinding(
      PublishContentAdapter.PublishFirstHolder target, View source) {
    this.target = target;

    target.mLogo = Utils.findRequiredViewAsType(source, R.id.item_logo, "field 'mLogo'", CircleImageView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.item_select, "field 'mSelect'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishContentAdapter.PublishFirstHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the holder drop its references to the row's views.
    target.mLogo = null;
    target.mSelect = null;
    target.mText = null;
  }
}
