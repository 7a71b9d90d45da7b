/*
 * Connects four rows of the WalletSettingActivity layout to the activity's RelativeLayout fields,
 * and sends every row's clicks to the one onViewClicked method. Because all four rows share that
 * handler, the activity must tell them apart by the clicked view's id. Each row view is also kept
 * in a private field so unbind can detach its listener after the activity's fields are cleared.
 * unbind works once per binding; a second call throws.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class WalletSettingActivity_ViewBinding implements Unbinder {
  private WalletSettingActivity target;

  private View rlBackView;

  private View rlRealNameSettingView;

  private View rlCashAccountView;

  private View rlTxPwdView;

  @UiThread
  public WalletSettingActivity_ViewBinding(WalletSettingActivity target) {
    // The decor view is the window's root, so the search covers the content view set on the
    // activity. The layout must already be set, because findRequiredView throws when an id is
    // missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletSettingActivity_ViewBinding(final WalletSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when rl_back is absent, so it
    // names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_realName_setting, "field 'rlRealNameSetting' and method 'onViewClicked'");
    target.rlRealNameSetting = Utils.castView(view, R.id.rl_realName_setting, "field 'rlRealNameSetting'", RelativeLayout.class);
    rlRealNameSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cash_account, "field 'rlCashAccount' and method 'onViewClicked'");
    target.rlCashAccount = Utils.castView(view, R.id.rl_cash_account, "field 'rlCashAccount'", RelativeLayout.class);
    rlCashAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_txPwd, "field 'rlTxPwd' and method 'onViewClicked'");
    target.rlTxPwd = Utils.castView(view, R.id.rl_txPwd, "field 'rlTxPwd'", RelativeLayout.class);
    rlTxPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletSettingActivity target = this.target;
    // A null target means unbind already ran, since the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlRealNameSetting = null;
    target.rlCashAccount = null;
    target.rlTxPwd = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlRealNameSettingView.setOnClickListener(null);
    rlRealNameSettingView = null;
    rlCashAccountView.setOnClickListener(null);
    rlCashAccountView = null;
    rlTxPwdView.setOnClickListener(null);
    rlTxPwdView = null;
  }
}
