/*
 * Connects PasswordFragment's seven bound view fields to the views inside source. It attaches
 * click listeners to the next-step and back buttons, and both listeners call onViewClicked, which
 * tells them apart by view id. The rules checkbox and the login links are not handled here; the
 * fragment finds them itself after inflating a stub. The two button views are kept in fields so
 * that unbind can remove their listeners as well as clearing the fragment's fields.
 */
package com.torsarex.xiaoErduo.user.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class PasswordFragment_ViewBinding implements Unbinder {
  private PasswordFragment target;

  /**
   * Holds the next-step button so unbind can remove its listener.
   */
  private View view2131492976;

  /**
   * Holds the back button, which has no field on the fragment, so this is its only reference.
   */
  private View view2131492975;

  @UiThread
  public PasswordFragment_ViewBinding(final PasswordFragment target, View source) {
    this.target = target;

    View view;
    target.edtPasswordPasswordCode = Utils.findRequiredViewAsType(source, R.id.edt_password_password_code, "field 'edtPasswordPasswordCode'", EditText.class);
    // One lookup serves both the field and the click target; the message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_password_next_step, "field 'btnPasswordNextStep' and method 'onViewClicked'");
    target.btnPasswordNextStep = Utils.castView(view, R.id.btn_password_next_step, "field 'btnPasswordNextStep'", Button.class);
    view2131492976 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_password_title, "field 'tvPasswordTitle'", TextView.class);
    target.tvPasswordTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_password_title_hint, "field 'tvPasswordTitleHint'", TextView.class);
    target.viewStubPasswordRules = Utils.findRequiredViewAsType(source, R.id.view_stub_password_rules, "field 'viewStubPasswordRules'", ViewStub.class);
    target.viewStubPasswordLogin = Utils.findRequiredViewAsType(source, R.id.view_stub_password_login, "field 'viewStubPasswordLogin'", ViewStub.class);
    target.flPasswordViewstub = Utils.findRequiredViewAsType(source, R.id.fl_password_viewstub, "field 'flPasswordViewstub'", FrameLayout.class);
    // The back button is only needed for its click, so it is not cast or stored on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_password_back, "method 'onViewClicked'");
    view2131492975 = view;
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
    PasswordFragment target = this.target;
    // Clearing is one-shot: target is set to null first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPasswordPasswordCode = null;
    target.btnPasswordNextStep = null;
    target.tvPasswordTitle = null;
    target.tvPasswordTitleHint = null;
    target.viewStubPasswordRules = null;
    target.viewStubPasswordLogin = null;
    target.flPasswordViewstub = null;

    // The listeners are removed so the buttons no longer hold the fragment through their click
    // callbacks.
    view2131492976.setOnClickListener(null);
    view2131492976 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;
  }
}
