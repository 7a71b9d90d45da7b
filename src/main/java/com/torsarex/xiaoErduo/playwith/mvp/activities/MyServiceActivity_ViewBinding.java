/*
 * Binds MyServiceActivity's title, list and placeholder views. Clicks on the back and publish
 * buttons go to onViewClicked, which tells them apart by view id. unbind clears the three fields
 * and removes both listeners. It nulls target as a used flag, so a second call throws.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.playwith.R;

public class MyServiceActivity_ViewBinding implements Unbinder {
  private MyServiceActivity target;

  /**
   * Neither clickable view has an activity field. They are kept only so unbind can remove their
   * listeners.
   */
  private View view2131493299;

  private View view2131493296;

  @UiThread
  public MyServiceActivity_ViewBinding(MyServiceActivity target) {
    // The decor view is searched, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyServiceActivity_ViewBinding(final MyServiceActivity target, View source) {
    this.target = target;

    View view;
    target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigationTitle'", TextView.class);
    target.myPlayRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_play_recyclerview, "field 'myPlayRecyclerview'", RecyclerView.class);
    // mPlaceHolderRoot is typed as View, so no cast is applied.
    target.mPlaceHolderRoot = Utils.findRequiredView(source, R.id.fragment_peach_nodata, "field 'mPlaceHolderRoot'");
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'onViewClicked'");
    view2131493299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Publish uses the same debouncing listener as back, so repeated quick taps reach
    // onViewClicked once.
    view = Utils.findRequiredView(source, R.id.my_play_publish, "method 'onViewClicked'");
    view2131493296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServiceActivity target = this.target;
    // A null target means the bindings were already cleared, so the call throws instead of
    // touching the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationTitle = null;
    target.myPlayRecyclerview = null;
    target.mPlaceHolderRoot = null;

    view2131493299.setOnClickListener(null);
    view2131493299 = null;
    view2131493296.setOnClickListener(null);
    view2131493296 = null;
  }
}
