/*
 * Binds the edit field, limit label and title label of a ModifyItemActivity, and sends clicks on
 * its back and save buttons to onViewClicked. unbind nulls those fields, detaches both listeners,
 * and throws if it is called a second time.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class ModifyItemActivity_ViewBinding implements Unbinder {
  private ModifyItemActivity target;

  private View backBtnView;

  private View saveBtnView;

  @UiThread
  public ModifyItemActivity_ViewBinding(ModifyItemActivity target) {
    // Lookups run under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyItemActivity_ViewBinding(final ModifyItemActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped id throws here with a message naming the field.
    target.editTv = Utils.findRequiredViewAsType(source, R.id.editTv, "field 'editTv'", EditText.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limitTv, "field 'limitTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
    backBtnView = view;
    // Both listeners call the same handler, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'onViewClicked'");
    saveBtnView = view;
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
    ModifyItemActivity target = this.target;
    // target is nulled just below, so repeat calls land here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTv = null;
    target.limitTv = null;
    target.titleTv = null;

    // The listeners capture the activity, so they are removed to stop the views from referring to
    // it.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
