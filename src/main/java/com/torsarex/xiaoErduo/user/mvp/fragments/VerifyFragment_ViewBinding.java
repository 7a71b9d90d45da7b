/*
 * Binds VerifyFragment's five view fields to views in its layout and routes clicks on the resend
 * text, the next-step button and the back button to onViewClicked, which tells them apart by view
 * id. The listeners are DebouncingOnClickListener instances, so rapid repeat taps are collapsed
 * into one. The three clickable views are kept here so that unbind can detach their listeners
 * after it nulls the target's fields, and a second unbind throws IllegalStateException.
 */
package com.torsarex.xiaoErduo.user.mvp.fragments;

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

public class VerifyFragment_ViewBinding implements Unbinder {
  private VerifyFragment target;

  /**
   * The clickable views are held here because unbind must still reach them after the fragment's
   * own fields are nulled.
   */
  private View tvVerifyResendView;

  private View btnVerifyNextStepView;

  private View btnVerifyBackView;

  @UiThread
  public VerifyFragment_ViewBinding(final VerifyFragment target, View source) {
    this.target = target;

    View view;
    target.edtVerifyVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_verify_code, "field 'edtVerifyVerifyCode'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_resend, "field 'tvVerifyResend' and method 'onViewClicked'");
    target.tvVerifyResend = Utils.castView(view, R.id.tv_verify_resend, "field 'tvVerifyResend'", TextView.class);
    tvVerifyResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVerifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_verify_title, "field 'tvVerifyTitle'", TextView.class);
    target.tvVerifyTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_verify_title_hint, "field 'tvVerifyTitleHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_verify_next_step, "field 'btnVerifyNextStep' and method 'onViewClicked'");
    target.btnVerifyNextStep = Utils.castView(view, R.id.btn_verify_next_step, "field 'btnVerifyNextStep'", Button.class);
    btnVerifyNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button is bound only for its click; no fragment field receives it, so
    // btnVerifyBackView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_verify_back, "method 'onViewClicked'");
    btnVerifyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, so a repeated call fails at the check
    // above.
    this.target = null;

    target.edtVerifyVerifyCode = null;
    target.tvVerifyResend = null;
    target.tvVerifyTitle = null;
    target.tvVerifyTitleHint = null;
    target.btnVerifyNextStep = null;

    // Removing the listeners stops a click on a still-attached view from reaching the fragment
    // after unbind.
    tvVerifyResendView.setOnClickListener(null);
    tvVerifyResendView = null;
    btnVerifyNextStepView.setOnClickListener(null);
    btnVerifyNextStepView = null;
    btnVerifyBackView.setOnClickListener(null);
    btnVerifyBackView = null;
  }
}
