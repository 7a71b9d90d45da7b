/*
 * Wires ConversionDepositActivity's views to its fields and sends clicks on the back button, the
 * clear icon and the submit row to onViewClicked(View), which switches on the view id. Every
 * lookup is required, so it throws when an id is missing or its view has another type. unbind
 * nulls the eight fields and then detaches the three listeners, and a second call throws because
 * target is already null.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class ConversionDepositActivity_ViewBinding implements Unbinder {
  private ConversionDepositActivity target;

  private View view2131297605;

  private View view2131296703;

  private View view2131296277;

  @UiThread
  public ConversionDepositActivity_ViewBinding(ConversionDepositActivity target) {
    // The decor view is the window's root, so this constructor finds the views only after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversionDepositActivity_ViewBinding(final ConversionDepositActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etClear is an ImageView but shares the same handler, and its id selects the clear branch.
    view = Utils.findRequiredView(source, R.id.et_clear, "field 'etClear' and method 'onViewClicked'");
    target.etClear = Utils.castView(view, R.id.et_clear, "field 'etClear'", ImageView.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are fetched with a type check only and are not kept in this
    // binding.
    target.etCharm = Utils.findRequiredViewAsType(source, R.id.et_charm, "field 'etCharm'", EditText.class);
    target.charmNum = Utils.findRequiredViewAsType(source, R.id.charm_num, "field 'charmNum'", TextView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Rl_commit, "field 'RlCommit' and method 'onViewClicked'");
    target.RlCommit = Utils.castView(view, R.id.Rl_commit, "field 'RlCommit'", RelativeLayout.class);
    view2131296277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_serve_charge = Utils.findRequiredViewAsType(source, R.id.tv_serve_charge, "field 'tv_serve_charge'", TextView.class);
    target.ll_rate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'll_rate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.etClear = null;
    target.etCharm = null;
    target.charmNum = null;
    target.moneyNum = null;
    target.RlCommit = null;
    target.tv_serve_charge = null;
    target.ll_rate = null;

    // Detaching drops each listener's captured target, so these views no longer keep the activity
    // reachable.
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296277.setOnClickListener(null);
    view2131296277 = null;
  }
}
