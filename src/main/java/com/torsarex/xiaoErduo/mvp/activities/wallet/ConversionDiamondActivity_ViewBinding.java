/*
 * Connects ConversionDiamondActivity's fields to the views in its layout and sends clicks on the
 * back, clear and submit views to the activity's onViewClicked(View). The one-argument constructor
 * searches from the window's decor view, and the two-argument one searches from any root view.
 * Each required lookup throws if the id is absent or the view has the wrong type, and the quoted
 * text names the field in that error. The three clickable views are kept in their own fields so
 * that unbind can remove their listeners after it nulls the activity's fields.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class ConversionDiamondActivity_ViewBinding implements Unbinder {
  private ConversionDiamondActivity target;

  private View viewRlBack;

  private View viewEtClear;

  private View viewRlSubmit;

  @UiThread
  public ConversionDiamondActivity_ViewBinding(ConversionDiamondActivity target) {
    // Using the decor view as the root makes every id in the activity's content reachable, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversionDiamondActivity_ViewBinding(final ConversionDiamondActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a fast double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etDiamond has no click binding, so it is found and cast in one step and no view reference is
    // kept for unbind.
    target.etDiamond = Utils.findRequiredViewAsType(source, R.id.et_diamond, "field 'etDiamond'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_clear, "field 'etClear' and method 'onViewClicked'");
    target.etClear = Utils.castView(view, R.id.et_clear, "field 'etClear'", ImageView.class);
    viewEtClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.usableCharm = Utils.findRequiredViewAsType(source, R.id.usable_charm, "field 'usableCharm'", TextView.class);
    target.numDiamond = Utils.findRequiredViewAsType(source, R.id.num_diamond, "field 'numDiamond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    viewRlSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionDiamondActivity target = this.target;
    // A second unbind throws here instead of failing below on listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.etDiamond = null;
    target.etClear = null;
    target.usableCharm = null;
    target.numDiamond = null;
    target.rlSubmit = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so a view
    // that outlives unbind does not keep the activity alive.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewEtClear.setOnClickListener(null);
    viewEtClear = null;
    viewRlSubmit.setOnClickListener(null);
    viewRlSubmit = null;
  }
}
