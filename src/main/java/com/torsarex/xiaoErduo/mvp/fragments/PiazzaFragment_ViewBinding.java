/*
 * Connects PiazzaFragment's view fields to their views and disconnects them again. The constructor
 * looks up each id inside source and stores the cast view in the matching field. unbind sets all
 * those fields back to null, so the fragment stops holding views once its layout is gone.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.stx.xhb.xbanner.XBanner;

import ezy.ui.layout.LoadingLayout;

public class PiazzaFragment_ViewBinding implements Unbinder {
  private PiazzaFragment target;

  @UiThread
  public PiazzaFragment_ViewBinding(PiazzaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, and names
    // the field in the message.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.piazza_status_layout, "field 'statusLayout'", LoadingLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.piazz_refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.piazza_banner, "field 'banner'", XBanner.class);
    target.rvTypes = Utils.findRequiredViewAsType(source, R.id.rv_main_chatroom_types, "field 'rvTypes'", RecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PiazzaFragment target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusLayout = null;
    target.refreshlayout = null;
    target.banner = null;
    target.rvTypes = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
