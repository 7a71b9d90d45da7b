/*
 * Binds RechargeDiamondMainActivity's views from a root view into the activity's fields. Clicks on
 * four of them (rl_back, rl_zfb, rl_wx, rl_recharge) go to the activity's single
 * onViewClicked(View), which tells them apart by the view passed in. The one-argument constructor
 * uses the window's decor view as the root, and the two-argument one does the lookups. The four
 * clickable views are also kept here so unbind can detach their listeners after it nulls the
 * activity's fields.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class RechargeDiamondMainActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that to reject a second call.
   */
  private RechargeDiamondMainActivity target;

  /**
   * Kept only so unbind can remove the listener; the three View fields below follow the same
   * pattern.
   */
  private View backClickView;

  private View zfbClickView;

  private View wxClickView;

  private View rechargeClickView;

  @UiThread
  public RechargeDiamondMainActivity_ViewBinding(RechargeDiamondMainActivity target) {
    // The lookups search the decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDiamondMainActivity_ViewBinding(final RechargeDiamondMainActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error. castView then throws if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    backClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    zfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'rvRecharge'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'rlRecharge' and method 'onViewClicked'");
    target.rlRecharge = Utils.castView(view, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
    rechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDocuments = Utils.findRequiredViewAsType(source, R.id.tv_documents, "field 'tvDocuments'", TextView.class);
    target.tvRechargeHint = Utils.findRequiredViewAsType(source, R.id.tv_rechargeHint, "field 'tvRechargeHint'", TextView.class);
    target.llRechargeHint = Utils.findRequiredViewAsType(source, R.id.ll_rechargeHint, "field 'llRechargeHint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDiamondMainActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlZfb = null;
    target.rlWx = null;
    target.rvRecharge = null;
    target.rlRecharge = null;
    target.tvDocuments = null;
    target.tvRechargeHint = null;
    target.llRechargeHint = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
  }
}
