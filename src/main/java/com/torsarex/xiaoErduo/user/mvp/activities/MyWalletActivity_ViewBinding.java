/*
 * Connects MyWalletActivity to its layout. It looks up the two balance TextViews into the
 * activity's fields and attaches a debounced click listener to the back, recharge and tubi views.
 * Each listener forwards to onViewClick. The activity has no fields for the three clickable views,
 * so they are held here for unbind to detach. unbind can be called only once.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View iconBackView;

  private View rechargeBtnView;

  private View tubiLayoutView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the decor view as the search root, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.zuanshi_num = Utils.findRequiredViewAsType(source, R.id.zuanshi_num, "field 'zuanshi_num'", TextView.class);
    target.tubi_num = Utils.findRequiredViewAsType(source, R.id.tubi_num, "field 'tubi_num'", TextView.class);
    // These clickable views have no activity field, so the error message names only the method and
    // the view is kept here.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onViewClick'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onViewClick'");
    rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tubi_layout, "method 'onViewClick'");
    tubiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zuanshi_num = null;
    target.tubi_num = null;

    // Listeners are removed through the saved views, because the activity holds no reference to
    // them.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
    tubiLayoutView.setOnClickListener(null);
    tubiLayoutView = null;
  }
}
