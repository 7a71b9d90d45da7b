/*
 * Binds DiamondHistoryActivity's back button, list and refresh layout to views found under a root
 * view, and sends back-button clicks to the activity's no-argument onViewClicked. Only the back
 * view gets a listener, so it is the only view kept in viewRlBack for unbind to clear. unbind
 * nulls the activity's three view fields, removes that listener, and throws if it is called a
 * second time.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiamondHistoryActivity_ViewBinding implements Unbinder {
  private DiamondHistoryActivity target;

  private View viewRlBack;

  @UiThread
  public DiamondHistoryActivity_ViewBinding(DiamondHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiamondHistoryActivity_ViewBinding(final DiamondHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked is called, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // The list and the refresh layout take no clicks, so they are only looked up and cast, and no
    // reference is kept here.
    target.rvTxHistory = Utils.findRequiredViewAsType(source, R.id.rv_tx_history, "field 'rvTxHistory'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rvTxHistory = null;
    target.srfLayout = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
