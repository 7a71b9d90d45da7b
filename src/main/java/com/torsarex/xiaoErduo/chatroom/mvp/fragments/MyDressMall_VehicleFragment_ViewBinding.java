/*
 * Attaches a MyDressMall_VehicleFragment to its inflated layout through Butter Knife: the
 * constructor looks up three required views by id and writes them into the fragment's fields, and
 * unbind clears those fields along with its own target reference.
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

public class MyDressMall_VehicleFragment_ViewBinding implements Unbinder {
  private MyDressMall_VehicleFragment target;

  @UiThread
  public MyDressMall_VehicleFragment_ViewBinding(MyDressMall_VehicleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, so a layout change surfaces here.
    target.rvDressmall = Utils.findRequiredViewAsType(source, R.id.rv_dressmall, "field 'rvDressmall'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDressMall_VehicleFragment target = this.target;
    // A second unbind call lands here because the first one nulls the target, so each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDressmall = null;
    target.stateView = null;
    target.smart = null;
  }
}
