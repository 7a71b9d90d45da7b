/*
 * Binds CashPwdActivity's layout views to its fields and sends clicks on four of them to its
 * onViewClicked(View), which can switch on the clicked view's id. The one-argument constructor
 * searches under the window's decor view, and the two-argument one searches under any root it is
 * given. Every lookup is required, so it throws if the layout lacks an id or the view has another
 * type. The clickable views are also kept in this binding's own fields, so unbind can detach their
 * listeners after the target's fields are cleared.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class CashPwdActivity_ViewBinding implements Unbinder {
  private CashPwdActivity target;

  private View view2131297605;

  private View view2131297660;

  private View view2131297616;

  private View view2131298149;

  @UiThread
  public CashPwdActivity_ViewBinding(CashPwdActivity target) {
    // The decor view is the window's root, so ids from setContentView are found under it only once
    // the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashPwdActivity_ViewBinding(final CashPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, stored on the target, kept here for unbind, and given
    // a debouncing listener that passes the clicked view through.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etZfbPwd = Utils.findRequiredViewAsType(source, R.id.et_zfbPwd, "field 'etZfbPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    view2131297660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rl_clear' and method 'onViewClicked'");
    target.rl_clear = Utils.castView(view, R.id.rl_clear, "field 'rl_clear'", RelativeLayout.class);
    view2131297616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etZfbPwdYzm = Utils.findRequiredViewAsType(source, R.id.et_zfbPwd_yzm, "field 'etZfbPwdYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zfbPwd_second, "field 'tvZfbPwdSecond' and method 'onViewClicked'");
    target.tvZfbPwdSecond = Utils.castView(view, R.id.tv_zfbPwd_second, "field 'tvZfbPwdSecond'", TextView.class);
    view2131298149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mView is taken as a plain View, so no cast or type check is done.
    target.mView = Utils.findRequiredView(source, R.id.View, "field 'mView'");
    target.ll_yzm = Utils.findRequiredViewAsType(source, R.id.ll_yzm, "field 'll_yzm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashPwdActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.etZfbPwd = null;
    target.rlSubmit = null;
    target.rl_clear = null;
    target.etZfbPwdYzm = null;
    target.tvZfbPwdSecond = null;
    target.mView = null;
    target.ll_yzm = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // keeping it reachable.
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
    view2131297660.setOnClickListener(null);
    view2131297660 = null;
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
    view2131298149.setOnClickListener(null);
    view2131298149 = null;
  }
}
