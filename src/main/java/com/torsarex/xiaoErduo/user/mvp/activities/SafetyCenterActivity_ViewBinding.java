/*
 * Wires SafetyCenterActivity's layout views into its fields and its six clickable rows into
 * onViewClicked, in ButterKnife's binding form. The constructor looks up each required view by id
 * from the source view and fails if one is missing or of the wrong type. Each row gets a
 * DebouncingOnClickListener that forwards to the same handler. The row views are also kept here so
 * that unbind can detach their listeners after nulling the activity's fields; a second unbind
 * throws.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class SafetyCenterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SafetyCenterActivity target;

  /**
   * These row views are kept only so that unbind can clear their click listeners.
   */
  private View rlBackView;
  private View rlRealNameView;
  private View rlPhoneView;
  private View rlWxView;
  private View rlQqView;
  private View rlPwdView;

  @UiThread
  public SafetyCenterActivity_ViewBinding(SafetyCenterActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyCenterActivity_ViewBinding(final SafetyCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener suppresses a rapid second click, so a double tap does not open two
    // screens or start two authorizations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Status views have no listener, so they are cast straight to TextView and nothing is kept for
    // them here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.realNameStatus = Utils.findRequiredViewAsType(source, R.id.realName_status, "field 'realNameStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_realName, "field 'rlRealName' and method 'onViewClicked'");
    target.rlRealName = Utils.castView(view, R.id.rl_realName, "field 'rlRealName'", RelativeLayout.class);
    rlRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rl_phone' and method 'onViewClicked'");
    target.rl_phone = Utils.castView(view, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxStatus = Utils.findRequiredViewAsType(source, R.id.wx_status, "field 'wxStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qqStatus = Utils.findRequiredViewAsType(source, R.id.qq_status, "field 'qqStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdType = Utils.findRequiredViewAsType(source, R.id.pwd_type, "field 'pwdType'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.pwd_status = Utils.findRequiredViewAsType(source, R.id.pwd_status, "field 'pwd_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pwd, "field 'rlPwd' and method 'onViewClicked'");
    target.rlPwd = Utils.castView(view, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    rlPwdView = view;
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
    SafetyCenterActivity target = this.target;
    // Clearing target first makes any later unbind call fail here rather than null out fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.realNameStatus = null;
    target.rlRealName = null;
    target.rl_phone = null;
    target.wxStatus = null;
    target.rlWx = null;
    target.qqStatus = null;
    target.rlQq = null;
    target.pwdType = null;
    target.tv_mobile = null;
    target.pwd_status = null;
    target.rlPwd = null;

    // Clearing the listeners removes the rows' reference to the activity held by each anonymous
    // listener.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlRealNameView.setOnClickListener(null);
    rlRealNameView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
  }
}
