/*
 * Connects an OrderStatusFragment to its inflated layout. The constructor finds eight views by id,
 * checks each against the field's type and assigns it. unbind sets all eight fields back to null,
 * so the fragment stops referring to the released view tree. The constructor must run on the main
 * thread, and a missing or mistyped view makes the lookup throw.
 */
package com.torsarex.xiaoErduo.playwith.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.weight.statusView.StatusView;

import ezy.ui.layout.LoadingLayout;

public class OrderStatusFragment_ViewBinding implements Unbinder {
  private OrderStatusFragment target;

  @UiThread
  public OrderStatusFragment_ViewBinding(OrderStatusFragment target, View source) {
    this.target = target;

    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", StatusView.class);
    target.projectTv = Utils.findRequiredViewAsType(source, R.id.projectTv, "field 'projectTv'", TextView.class);
    target.projectPriceTv = Utils.findRequiredViewAsType(source, R.id.projectPriceTv, "field 'projectPriceTv'", TextView.class);
    target.projectNumTv = Utils.findRequiredViewAsType(source, R.id.projectNumTv, "field 'projectNumTv'", TextView.class);
    target.oplayout = Utils.findRequiredViewAsType(source, R.id.oplayout, "field 'oplayout'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStatusFragment target = this.target;
    // unbind may run only once per binding; a repeat call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these fields gets null, which is why several of
    // OrderStatusFragment's show methods check loadinglayout first.
    target.loadinglayout = null;
    target.statusView = null;
    target.projectTv = null;
    target.projectPriceTv = null;
    target.projectNumTv = null;
    target.oplayout = null;
    target.checkbox = null;
    target.rootLayout = null;
  }
}
