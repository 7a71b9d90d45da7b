/*
 * Binds RegisterSendMsgActivity's eight view fields by id and sends taps on the back, resend and
 * next-step views to its onViewClicked(View), following ButterKnife's Unbinder contract. Those
 * three clickable views are also kept in this object, so unbind can remove their listeners after
 * nulling the target's fields. unbind may run only once.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jyn.vcview.VerificationCodeView;
import com.torsarex.xiaoErduo.user.R;

public class RegisterSendMsgActivity_ViewBinding implements Unbinder {
  private RegisterSendMsgActivity target;

  /**
   * References to the three views that get a click listener, kept only so unbind can detach them.
   */
  private View rlBackClickedView;

  private View tvVerifyResendClickedView;

  private View llVerifyNextStepClickedView;

  @UiThread
  public RegisterSendMsgActivity_ViewBinding(RegisterSendMsgActivity target) {
    // Searches the window's decor view, so all eight ids must be present in the activity's layout
    // or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSendMsgActivity_ViewBinding(final RegisterSendMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast to the field's declared type, remembered and then
    // given a listener. The description string appears in the exception raised when the id is
    // missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickedView = view;
    // The debouncing listener lets one click through and ignores further ones until the main
    // thread re-enables it, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views only need fields: phone_num, tv_hint and the code view get no listener here, and
    // the activity sets the code view's callbacks itself.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.edtVerifyVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_verify_code, "field 'edtVerifyVerifyCode'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_resend, "field 'tvVerifyResend' and method 'onViewClicked'");
    target.tvVerifyResend = Utils.castView(view, R.id.tv_verify_resend, "field 'tvVerifyResend'", TextView.class);
    tvVerifyResendClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_verify_next_step, "field 'llVerifyNextStep' and method 'onViewClicked'");
    target.llVerifyNextStep = Utils.castView(view, R.id.ll_verify_next_step, "field 'llVerifyNextStep'", ImageView.class);
    llVerifyNextStepClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSendMsgActivity target = this.target;
    // A second call throws rather than touching the listener fields, which the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.phoneNum = null;
    target.tv_hint = null;
    target.edtVerifyVerifyCode = null;
    target.tvVerifyResend = null;
    target.llVerifyNextStep = null;
    target.etPwd = null;
    target.llPwd = null;

    rlBackClickedView.setOnClickListener(null);
    rlBackClickedView = null;
    tvVerifyResendClickedView.setOnClickListener(null);
    tvVerifyResendClickedView = null;
    llVerifyNextStepClickedView.setOnClickListener(null);
    llVerifyNextStepClickedView = null;
  }
}
