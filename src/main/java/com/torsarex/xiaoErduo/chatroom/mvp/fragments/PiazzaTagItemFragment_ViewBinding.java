/*
 * Attaches a PiazzaTagItemFragment to its inflated layout through Butter Knife: the constructor
 * fills the grid, loading and refresh fields from required views, and unbind nulls those fields
 * and its own target.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class PiazzaTagItemFragment_ViewBinding implements Unbinder {
  private PiazzaTagItemFragment target;

  @UiThread
  public PiazzaTagItemFragment_ViewBinding(PiazzaTagItemFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different class, so
    // these views exist before onCreateViewLazy runs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PiazzaTagItemFragment target = this.target;
    // The target is nulled on the first unbind, so a repeated call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
  }
}
