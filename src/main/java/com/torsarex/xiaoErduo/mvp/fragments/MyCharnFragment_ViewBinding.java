/*
 * Binds the four views of MyCharnFragment from the inflated layout, wires the three clickable rows
 * to its onViewClicked, and undoes all of this in unbind. The constructor looks up each view by
 * id. It fails if a view is missing or of the wrong type, and the quoted field name goes into the
 * error. After unbind, the fragment's view fields are null.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class MyCharnFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target is how a second unbind call is detected.
   */
  private MyCharnFragment target;

  /**
   * The row views are kept only so that unbind can remove the listeners attached here.
   */
  private View rechargeRecordCharmView;

  private View rlConversionView;

  private View rlConversionDiamondView;

  @UiThread
  public MyCharnFragment_ViewBinding(final MyCharnFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recharge_record_charm, "field 'rechargeRecordCharm' and method 'onViewClicked'");
    target.rechargeRecordCharm = Utils.castView(view, R.id.recharge_record_charm, "field 'rechargeRecordCharm'", LinearLayout.class);
    rechargeRecordCharmView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap does not start two
    // activities or two presenter calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // charmNum gets no listener, so no view is stored for it.
    target.charmNum = Utils.findRequiredViewAsType(source, R.id.charm_num, "field 'charmNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_conversion, "field 'rlConversion' and method 'onViewClicked'");
    target.rlConversion = Utils.castView(view, R.id.rl_conversion, "field 'rlConversion'", RelativeLayout.class);
    rlConversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_conversion_diamond, "field 'rlConversionDiamond' and method 'onViewClicked'");
    target.rlConversionDiamond = Utils.castView(view, R.id.rl_conversion_diamond, "field 'rlConversionDiamond'", RelativeLayout.class);
    rlConversionDiamondView = view;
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
    MyCharnFragment target = this.target;
    // A second unbind call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeRecordCharm = null;
    target.charmNum = null;
    target.rlConversion = null;
    target.rlConversionDiamond = null;

    // Removing the listeners stops the row views from holding the fragment through the anonymous
    // classes.
    rechargeRecordCharmView.setOnClickListener(null);
    rechargeRecordCharmView = null;
    rlConversionView.setOnClickListener(null);
    rlConversionView = null;
    rlConversionDiamondView.setOnClickListener(null);
    rlConversionDiamondView = null;
  }
}
