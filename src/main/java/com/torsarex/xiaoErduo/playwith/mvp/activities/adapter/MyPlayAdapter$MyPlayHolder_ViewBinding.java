/*
 * Fills the view fields of MyPlayAdapter.MyPlayHolder from a row layout, and clears them again.
 * The constructor looks up each id in the given source view and assigns the result to the matching
 * holder field. unbind nulls the same fields and forgets the holder, so each binding object can be
 * unbound only once.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.weight.ratingbar.BaseRatingBar;
import com.torsarex.xiaoErduo.playwith.weight.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyPlayAdapter$MyPlayHolder_ViewBinding implements Unbinder {
  private MyPlayAdapter.MyPlayHolder target;

  @UiThread
  public MyPlayAdapter$MyPlayHolder_ViewBinding(MyPlayAdapter.MyPlayHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks the id. The AsType calls below also check the
    // view's class, so the row layout must contain every one of these ids with a matching widget
    // type.
    target.mNormalRoot = Utils.findRequiredView(source, R.id.item_normal_root, "field 'mNormalRoot'");
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.item_unit, "field 'mUnit'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mImage'", RoundedImageView.class);
    target.mRatingbar = Utils.findRequiredViewAsType(source, R.id.item_ratingbar, "field 'mRatingbar'", BaseRatingBar.class);
    target.mRatingText = Utils.findRequiredViewAsType(source, R.id.item_rating_text, "field 'mRatingText'", TextView.class);
    target.mOperate = Utils.findRequiredViewAsType(source, R.id.item_operate, "field 'mOperate'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.item_distance, "field 'mDistance'", TextView.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.item_order, "field 'mOrder'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'mPrice'", TextView.class);
    target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.item_tag_flow, "field 'mTagFlow'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlayAdapter.MyPlayHolder target = this.target;
    // Because the first call cleared target, a second unbind fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field that the constructor assigned drops the holder's references to the row's
    // views.
    target.mNormalRoot = null;
    target.mUnit = null;
    target.mImage = null;
    target.mRatingbar = null;
    target.mRatingText = null;
    target.mOperate = null;
    target.mTitle = null;
    target.mDistance = null;
    target.mOrder = null;
    target.mPrice = null;
    target.mTagFlow = null;
  }
}
