/*
 * Connects ApplyAnchor_Activity to its layout. The constructor finds each view by ID, stores it in
 * the activity's field, and routes clicks on the back and apply views to onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class ApplyAnchor_Activity_ViewBinding implements Unbinder {
  private ApplyAnchor_Activity target;

  private View rlBackView;

  private View rlApplyView;

  @UiThread
  public ApplyAnchor_Activity_ViewBinding(ApplyAnchor_Activity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAnchor_Activity_ViewBinding(final ApplyAnchor_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the ID is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores a click that comes right after one already handled, so a
    // quick double tap on back or apply reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.editWxId = Utils.findRequiredViewAsType(source, R.id.edit_wxId, "field 'editWxId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_apply, "field 'rlApply' and method 'onViewClicked'");
    target.rlApply = Utils.castView(view, R.id.rl_apply, "field 'rlApply'", RelativeLayout.class);
    rlApplyView = view;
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
    ApplyAnchor_Activity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.editWxId = null;
    target.rlApply = null;

    // The listener views are held separately so that their click handlers, which capture the
    // activity, can be removed here.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlApplyView.setOnClickListener(null);
    rlApplyView = null;
  }
}
