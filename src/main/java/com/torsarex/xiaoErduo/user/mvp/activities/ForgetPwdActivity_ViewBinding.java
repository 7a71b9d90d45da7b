/*
 * Connects ForgetPwdActivity's view fields to the views in its layout and sends clicks on six
 * containers to the activity's onViewClicked. The constructor looks up each id under a root view
 * and casts the result to the field's declared type. For each clickable container it also keeps
 * its own reference, so unbind can detach the listener later. unbind reverses this work by nulling
 * the activity's fields and removing the listeners, and it may run only once.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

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

import com.torsarex.xiaoErduo.user.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the binding has already been
   * released.
   */
  private ForgetPwdActivity target;

  /**
   * These six fields hold the clicked containers apart from the activity's own fields, so unbind
   * can still remove their listeners after those activity fields are nulled.
   */
  private View viewRlEnsure;

  private View viewRlBack;

  private View viewRlEye;

  private View viewRlClear;

  private View viewRlEye2;

  private View viewRlClear2;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description string when the id is
    // missing, so a layout without rl_back can't be bound silently.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once. All six containers share that one handler, which tells them
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain fields are looked up and cast in one step, so a view of the wrong class fails at bind
    // time rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.etPwd_again, "field 'etPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_ensure, "field 'rlEnsure' and method 'onViewClicked'");
    target.rlEnsure = Utils.castView(view, R.id.rl_ensure, "field 'rlEnsure'", RelativeLayout.class);
    viewRlEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_eye, "field 'rlEye' and method 'onViewClicked'");
    target.rlEye = Utils.castView(view, R.id.rl_eye, "field 'rlEye'", RelativeLayout.class);
    viewRlEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    viewRlClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivEye2 = Utils.findRequiredViewAsType(source, R.id.iv_eye2, "field 'ivEye2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_eye2, "field 'rlEye2' and method 'onViewClicked'");
    target.rlEye2 = Utils.castView(view, R.id.rl_eye2, "field 'rlEye2'", RelativeLayout.class);
    viewRlEye2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear2, "field 'rlClear2' and method 'onViewClicked'");
    target.rlClear2 = Utils.castView(view, R.id.rl_clear2, "field 'rlClear2'", RelativeLayout.class);
    viewRlClear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws here, before it can reach the already-null saved views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before anything else, so this binding reads as released even if a later
    // step fails.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.rlEnsure = null;
    target.ivEye = null;
    target.rlEye = null;
    target.rlClear = null;
    target.ivEye2 = null;
    target.rlEye2 = null;
    target.rlClear2 = null;

    // Listeners are removed through the saved views, not the activity's fields, because those
    // fields were nulled just above. Each anonymous listener captures the activity, so clearing it
    // drops the view's reference to the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlEnsure.setOnClickListener(null);
    viewRlEnsure = null;
    viewRlEye.setOnClickListener(null);
    viewRlEye = null;
    viewRlClear.setOnClickListener(null);
    viewRlClear = null;
    viewRlEye2.setOnClickListener(null);
    viewRlEye2 = null;
    viewRlClear2.setOnClickListener(null);
    viewRlClear2 = null;
  }
}
