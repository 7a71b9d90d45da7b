/*
 * Connects VisitorCodeActivity to its layout. The constructor finds the code box, the resend text
 * and the next button under a root view and stores them in the activity's fields. It attaches
 * debouncing click listeners to those two views and to the back button, and each listener forwards
 * to onViewClicked. unbind reverses all of this exactly once.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.widget.VerifyCodeView;

public class VisitorCodeActivity_ViewBinding implements Unbinder {
  private VisitorCodeActivity target;

  private View view4d6;

  private View view4b1;

  private View view4b7;

  @UiThread
  public VisitorCodeActivity_ViewBinding(VisitorCodeActivity target) {
    // With no root given, the lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorCodeActivity_ViewBinding(final VisitorCodeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is missing from the layout, so a layout change that
    // drops one of these ids fails at bind time.
    target.edtVerifyVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_verify_code, "field 'edtVerifyVerifyCode'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_resend, "field 'tvVerifyResend' and method 'onViewClicked'");
    target.tvVerifyResend = Utils.castView(view, R.id.tv_verify_resend, "field 'tvVerifyResend'", TextView.class);
    view4d6 = view;
    // Butter Knife's debouncing listener ignores a second click that comes too soon after the
    // first, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify_next_step, "field 'btnVerifyNextStep' and method 'onViewClicked'");
    target.btnVerifyNextStep = Utils.castView(view, R.id.btn_verify_next_step, "field 'btnVerifyNextStep'", Button.class);
    view4b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field; it is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_verify_back, "method 'onViewClicked'");
    view4b7 = view;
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
    VisitorCodeActivity target = this.target;
    // Clearing target makes a second unbind throw rather than silently run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtVerifyVerifyCode = null;
    target.tvVerifyResend = null;
    target.btnVerifyNextStep = null;

    view4d6.setOnClickListener(null);
    view4d6 = null;
    view4b1.setOnClickListener(null);
    view4b1 = null;
    view4b7.setOnClickListener(null);
    view4b7 = null;
  }
}
