/*
 * Binds CharmHistoryActivity's back button, list and refresh layout to its fields, and sends
 * back-button clicks to the no-argument onViewClicked. Every lookup is required and throws if an
 * id is missing or has the wrong type. unbind clears the fields and the listener, and a second
 * call throws.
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

public class CharmHistoryActivity_ViewBinding implements Unbinder {
  private CharmHistoryActivity target;

  private View view2131297605;

  @UiThread
  public CharmHistoryActivity_ViewBinding(CharmHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharmHistoryActivity_ViewBinding(final CharmHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because this handler serves only one view.
        target.onViewClicked();
      }
    });
    target.rvTxHistory = Utils.findRequiredViewAsType(source, R.id.rv_tx_history, "field 'rvTxHistory'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CharmHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rvTxHistory = null;
    target.srfLayout = null;

    // Detaching the listener drops its captured activity reference.
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
  }
}
