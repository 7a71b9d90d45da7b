/*
 * Assigns the four view fields of MyPlayEditAdapter.MyPlayEditHolder from a row layout by id. The
 * lookup throws if an id is missing or its view has the wrong type. unbind nulls the fields again
 * and works once, because it clears target and a second call throws.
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

public class MyPlayEditAdapter$MyPlayEditHolder_ViewBinding implements Unbinder {
  private MyPlayEditAdapter.MyPlayEditHolder target;

  @UiThread
  public MyPlayEditAdapter$MyPlayEditHolder_ViewBinding(MyPlayEditAdapter.MyPlayEditHolder target,
      View source) {
    this.target = target;

    target.mLimit = Utils.findRequiredViewAsType(source, R.id.item_limit, "field 'mLimit'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'mPrice'", TextView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.item_select, "field 'mSelect'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlayEditAdapter.MyPlayEditHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the holder's references to the row's views.
    target.mLimit = null;
    target.mPrice = null;
    target.mSelect = null;
    target.mContainer = null;
  }
}
