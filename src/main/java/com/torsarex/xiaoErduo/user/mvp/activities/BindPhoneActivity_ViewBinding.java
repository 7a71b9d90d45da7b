/*
 * Connects BindPhoneActivity's annotated fields and click handler to the views of its layout using
 * Butter Knife's helper calls. The constructor finds each view under the given root, casts it to
 * the field's type and assigns it. For the back, send and confirm views it also keeps the view and
 * installs a listener that forwards to onViewClicked. unbind reverses all of this: it nulls every
 * bound field, detaches the three listeners and drops its own references, and it may run only
 * once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View rlBackClickView;

  private View senYzmClickView;

  private View rlEnsureClickView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws with this description instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just passed on, so
    // a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.aa = Utils.findRequiredViewAsType(source, R.id.aa, "field 'aa'", TextView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sen_yzm, "field 'senYzm' and method 'onViewClicked'");
    target.senYzm = Utils.castView(view, R.id.sen_yzm, "field 'senYzm'", TextView.class);
    senYzmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.rl_ensure, "field 'rlEnsure' and method 'onViewClicked'");
    target.rlEnsure = Utils.castView(view, R.id.rl_ensure, "field 'rlEnsure'", ImageView.class);
    rlEnsureClickView = view;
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
    BindPhoneActivity target = this.target;
    // target doubles as the bound flag, so a second unbind finds null and throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.aa = null;
    target.etYzm = null;
    target.senYzm = null;
    target.view = null;
    target.rlEnsure = null;

    // Removing the listeners stops the views from holding the anonymous classes that capture the
    // activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    senYzmClickView.setOnClickListener(null);
    senYzmClickView = null;
    rlEnsureClickView.setOnClickListener(null);
    rlEnsureClickView = null;
  }
}
