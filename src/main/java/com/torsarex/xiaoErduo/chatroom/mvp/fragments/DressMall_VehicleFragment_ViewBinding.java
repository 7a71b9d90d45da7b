/*
 * Binds the dress-mall fragment's grid, state view and refresh layout from the inflated view tree,
 * and clears them on unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.torsarex.xiaoErduo.chatroom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DressMall_VehicleFragment_ViewBinding implements Unbinder {
  private DressMall_VehicleFragment target;

  @UiThread
  public DressMall_VehicleFragment_ViewBinding(DressMall_VehicleFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails with an exception naming the field.
    target.rvDressmall = Utils.findRequiredViewAsType(source, R.id.rv_dressmall, "field 'rvDressmall'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DressMall_VehicleFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDressmall = null;
    target.stateView = null;
    target.smart = null;
  }
}
