/*
 * Connects FansFragment's three view fields to the views with matching ids inside source, and
 * clears them again in unbind. Each lookup must find a view of the stated type, or binding fails
 * with the quoted field name in the message.
 */
package com.torsarex.xiaoErduo.user.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  @UiThread
  public FansFragment_ViewBinding(FansFragment target, View source) {
    this.target = target;

    target.rvFansData = Utils.findRequiredViewAsType(source, R.id.rv_fans_data, "field 'rvFansData'", RecyclerView.class);
    target.llFansLoadlayout = Utils.findRequiredViewAsType(source, R.id.ll_fans_loadlayout, "field 'llFansLoadlayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_fans_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansFragment target = this.target;
    // A binding can be cleared once only; a second unbind throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFansData = null;
    target.llFansLoadlayout = null;
    target.refreshLayout = null;
  }
}
