/*
 * Connects a PublishSecondContentHolder to its row view by finding four child views by id,
 * checking each against its expected type, and storing them in the holder's fields; unbind nulls
 * them again. The constructor must run on the main thread. A view that is absent or of another
 * type makes the lookup fail instead of leaving a null field.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.weight.roundedimageview.RoundedImageView;

public class PublishTypeAdapter$PublishSecondContentHolder_ViewBinding implements Unbinder {
  private PublishTypeAdapter.PublishSecondContentHolder target;

  @UiThread
  public PublishTypeAdapter$PublishSecondContentHolder_ViewBinding(
      PublishTypeAdapter.PublishSecondContentHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mImage'", RoundedImageView.class);
    target.mShield = Utils.findRequiredViewAsType(source, R.id.item_shield, "field 'mShield'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'mContainer'", FrameLayout.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTypeAdapter.PublishSecondContentHolder target = this.target;
    // Calling unbind twice throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mShield = null;
    target.mContainer = null;
    target.mText = null;
  }
}
