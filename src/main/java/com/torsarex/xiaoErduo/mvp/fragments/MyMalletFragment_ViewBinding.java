/*
 * Binds the five views of MyMalletFragment from the inflated layout, attaches listeners that route
 * to onViewClicked on the two clickable rows, and releases everything in unbind. Each lookup fails
 * with an error naming the field if the id is missing or the view has another type. aa is bound as
 * a plain View with no cast.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class MyMalletFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a second unbind call then finds it null and throws.
   */
  private MyMalletFragment target;

  /**
   * Only the clickable rows are kept, because unbind must detach their listeners.
   */
  private View rechargeRecordView;

  private View rlGoDiamondView;

  @UiThread
  public MyMalletFragment_ViewBinding(final MyMalletFragment target, View source) {
    this.target = target;

    View view;
    target.aa = Utils.findRequiredView(source, R.id.aa, "field 'aa'");
    view = Utils.findRequiredView(source, R.id.recharge_record, "field 'rechargeRecord' and method 'onViewClicked'");
    target.rechargeRecord = Utils.castView(view, R.id.recharge_record, "field 'rechargeRecord'", LinearLayout.class);
    rechargeRecordView = view;
    // Debouncing drops a rapid repeat tap, so DiamondHistoryActivity is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bb = Utils.findRequiredViewAsType(source, R.id.bb, "field 'bb'", ImageView.class);
    target.diamondNum = Utils.findRequiredViewAsType(source, R.id.diamond_num, "field 'diamondNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_goDiamond, "field 'rlGoDiamond' and method 'onViewClicked'");
    target.rlGoDiamond = Utils.castView(view, R.id.rl_goDiamond, "field 'rlGoDiamond'", RelativeLayout.class);
    rlGoDiamondView = view;
    // The same debouncing keeps RechargeDiamondMainActivity from being started twice by a double
    // tap.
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
    MyMalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the fragment must not touch these views after unbind.
    target.aa = null;
    target.rechargeRecord = null;
    target.bb = null;
    target.diamondNum = null;
    target.rlGoDiamond = null;

    // Detaching listeners stops the row views from holding the fragment through the anonymous
    // classes.
    rechargeRecordView.setOnClickListener(null);
    rechargeRecordView = null;
    rlGoDiamondView.setOnClickListener(null);
    rlGoDiamondView = null;
  }
}
