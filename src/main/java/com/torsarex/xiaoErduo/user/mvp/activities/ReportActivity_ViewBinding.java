/*
 * Connects ReportActivity's view fields and click handler to views found under a root view, and
 * reverses this in unbind. The one-argument constructor uses the window's decor view as the root.
 * Both clickable views, the toolbar back button and the report button, forward clicks to
 * target.onViewClicked through a debouncing listener. view2 and view3 keep those two views so
 * unbind can detach their listeners.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View view2;

  private View view3;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under the root, and its message names both
    // the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.ib_toolbar_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.ib_toolbar_back, "field 'mBack'", ImageButton.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.report_count, "field 'mCount'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.report_edit, "field 'mEdit'", EditText.class);
    // The report button has no field on the activity, so view3 is the only reference kept for it.
    view = Utils.findRequiredView(source, R.id.report, "method 'onViewClicked'");
    view3 = view;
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
    ReportActivity target = this.target;
    // Nulling target first marks the binding as cleared, so a second unbind call throws instead of
    // touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.tvTitle = null;
    target.mCount = null;
    target.mEdit = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer point back to it.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
