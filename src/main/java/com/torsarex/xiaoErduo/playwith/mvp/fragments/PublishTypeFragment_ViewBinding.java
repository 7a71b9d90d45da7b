/*
 * Connects a PublishTypeFragment to its inflated layout and undoes the connection in unbind. The
 * constructor looks up each required view by id into the fragment's five view fields. It also
 * routes both the back and the next button to onViewClicked through debouncing listeners. The two
 * view fields keep those buttons so unbind can remove their listeners. A binding can be cleared
 * once; a second unbind throws.
 */
package com.torsarex.xiaoErduo.playwith.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.playwith.R;

public class PublishTypeFragment_ViewBinding implements Unbinder {
  private PublishTypeFragment target;

  private View view2131493299;

  private View view2131492944;

  @UiThread
  public PublishTypeFragment_ViewBinding(final PublishTypeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_publish_play_content_container, "field 'mContentRecyclerView'", RecyclerView.class);
    target.mUnitContainer = Utils.findRequiredViewAsType(source, R.id.activity_publish_play_unit_container, "field 'mUnitContainer'", LinearLayout.class);
    target.mPriceContainer = Utils.findRequiredViewAsType(source, R.id.activity_publish_play_price_container, "field 'mPriceContainer'", LinearLayout.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.activity_publish_play_price, "field 'mPrice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'onViewClicked'");
    view2131493299 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_publish_play_next, "method 'onViewClicked'");
    view2131492944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTypeFragment target = this.target;
    // Clearing target first makes a second call fail here instead of touching the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRecyclerView = null;
    target.mUnitContainer = null;
    target.mPriceContainer = null;
    target.mPrice = null;
    target.mTvTitle = null;

    // Removing the listeners stops the buttons from calling into the fragment after unbinding.
    view2131493299.setOnClickListener(null);
    view2131493299 = null;
    view2131492944.setOnClickListener(null);
    view2131492944 = null;
  }
}
