/*
 * Binds TxResultActivity's twenty views from a root view into its fields and wires only rl_back,
 * which calls the activity's no-argument onViewClicked. Most views are looked up with
 * findRequiredViewAsType, which finds and casts in one step. rl_back goes through findRequiredView
 * and castView separately because the same view also gets the listener, and views is taken as a
 * plain View. unbind nulls every field and detaches the one listener.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class TxResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private TxResultActivity target;

  /**
   * Kept so unbind can remove the back listener.
   */
  private View backClickView;

  @UiThread
  public TxResultActivity_ViewBinding(TxResultActivity target) {
    // Uses the decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxResultActivity_ViewBinding(final TxResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rl_back is missing from source; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener ignores v because the activity's handler takes no argument and only
        // finishes.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // These description strings use the id names aa, bb, c1, c2, d1 and d2 rather than the field
    // names, so an error about a missing view reports the id name.
    target.step1Icon = Utils.findRequiredViewAsType(source, R.id.aa, "field 'aa'", ImageView.class);
    target.step1Text = Utils.findRequiredViewAsType(source, R.id.bb, "field 'bb'", TextView.class);
    target.step2Icon = Utils.findRequiredViewAsType(source, R.id.c1, "field 'c1'", ImageView.class);
    target.step2Text = Utils.findRequiredViewAsType(source, R.id.c2, "field 'c2'", TextView.class);
    target.step3Icon = Utils.findRequiredViewAsType(source, R.id.d1, "field 'd1'", ImageView.class);
    target.step3Text = Utils.findRequiredViewAsType(source, R.id.d2, "field 'd2'", TextView.class);
    target.txMoney = Utils.findRequiredViewAsType(source, R.id.tx_money, "field 'txMoney'", TextView.class);
    target.txRate = Utils.findRequiredViewAsType(source, R.id.tx_rate, "field 'txRate'", TextView.class);
    target.txAccount = Utils.findRequiredViewAsType(source, R.id.tx_account, "field 'txAccount'", TextView.class);
    target.txTime = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'txTime'", TextView.class);
    target.txOrder = Utils.findRequiredViewAsType(source, R.id.tx_order, "field 'txOrder'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.txTitleMoney = Utils.findRequiredViewAsType(source, R.id.tx_title_money, "field 'txTitleMoney'", TextView.class);
    target.txWaitTime = Utils.findRequiredViewAsType(source, R.id.tx_wait_time, "field 'txWaitTime'", TextView.class);
    target.txWaitTime2 = Utils.findRequiredViewAsType(source, R.id.tx_wait_time2, "field 'txWaitTime2'", TextView.class);
    target.txResultTime = Utils.findRequiredViewAsType(source, R.id.tx_result_time, "field 'txResultTime'", TextView.class);
    // No type cast is needed because the field is a plain View.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TxResultActivity target = this.target;
    // Calling unbind twice throws here rather than failing on a null listener view further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.step1Icon = null;
    target.step1Text = null;
    target.step2Icon = null;
    target.step2Text = null;
    target.step3Icon = null;
    target.step3Text = null;
    target.txMoney = null;
    target.txRate = null;
    target.txAccount = null;
    target.txTime = null;
    target.txOrder = null;
    target.txTitle = null;
    target.txTitleMoney = null;
    target.txWaitTime = null;
    target.txWaitTime2 = null;
    target.txResultTime = null;
    target.views = null;

    // Detaching the listener drops its reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
