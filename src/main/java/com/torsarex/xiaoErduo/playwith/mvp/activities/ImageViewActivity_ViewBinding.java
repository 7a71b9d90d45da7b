/*
 * Connects ImageViewActivity's image, title and toolbar fields to the inflated layout. Taps on the
 * image and on the back button are sent to back(). unbind reverses this by clearing the fields and
 * listeners. A second unbind throws IllegalStateException.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.playwith.R;

public class ImageViewActivity_ViewBinding implements Unbinder {
  private ImageViewActivity target;

  /**
   * Both views are held until unbind so their listeners can be removed. view2131493299 has no
   * activity field, so this is its only reference here.
   */
  private View view2131493149;

  private View view2131493299;

  @UiThread
  public ImageViewActivity_ViewBinding(ImageViewActivity target) {
    // The decor view is the search root, so setContentView must come first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewActivity_ViewBinding(final ImageViewActivity target, View source) {
    this.target = target;

    View view;
    // The image is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.image, "field 'mImage' and method 'back'");
    target.mImage = Utils.castView(view, R.id.image, "field 'mImage'", ImageView.class);
    view2131493149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'mTvTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.navigation_root, "field 'rlToolbar'", RelativeLayout.class);
    // Back is bound only for its click. Both listeners call back(), so either tap finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
    view2131493299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewActivity target = this.target;
    // target acts as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTvTitle = null;
    target.rlToolbar = null;

    view2131493149.setOnClickListener(null);
    view2131493149 = null;
    view2131493299.setOnClickListener(null);
    view2131493299 = null;
  }
}
