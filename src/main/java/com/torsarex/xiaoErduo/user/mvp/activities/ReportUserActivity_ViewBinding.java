/*
 * Binds ReportUserActivity's view fields under a root view and attaches its click handling, and
 * reverses both in unbind. Three views are clickable: the back area, the right-hand title text,
 * and the add-picture image. Each forwards clicks to target.onViewClicked through a debouncing
 * listener and is kept in view2, view3 or view4 so unbind can detach it. The remaining fields are
 * looked up by id and type, and the lookup throws if the view is missing or has the wrong class.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class ReportUserActivity_ViewBinding implements Unbinder {
  private ReportUserActivity target;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public ReportUserActivity_ViewBinding(ReportUserActivity target) {
    // With no explicit root, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportUserActivity_ViewBinding(final ReportUserActivity target, View source) {
    this.target = target;

    View view;
    // The error message names both the field and the click method, because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvRight doubles as the submit button, so it is both stored as a field and wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTypehint = Utils.findRequiredViewAsType(source, R.id.tv_typehint, "field 'tvTypehint'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.tvCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_courseHint, "field 'tvCourseHint'", TextView.class);
    target.editFeedback = Utils.findRequiredViewAsType(source, R.id.editFeedback, "field 'editFeedback'", EditText.class);
    target.tvFeedbackNum = Utils.findRequiredViewAsType(source, R.id.tv_feedbackNum, "field 'tvFeedbackNum'", TextView.class);
    target.rvFeedBack = Utils.findRequiredViewAsType(source, R.id.rv_feedBack, "field 'rvFeedBack'", RecyclerView.class);
    // iv_add is the button whose visibility the activity toggles as pictures are added or deleted,
    // and it also opens the picker through onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feedBack, "field 'tvFeedBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportUserActivity target = this.target;
    // Clearing target before the field resets means a repeated unbind fails fast instead of
    // running on a half-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds references to views from the
    // layout.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTypehint = null;
    target.rvType = null;
    target.tvCourseHint = null;
    target.editFeedback = null;
    target.tvFeedbackNum = null;
    target.rvFeedBack = null;
    target.iv_add = null;
    target.tvFeedBack = null;

    // Detaching the three click listeners removes their captured reference to the activity before
    // the saved views are dropped.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
