/*
 * Connects ChangeBindPhoneActivity's fields and click handler to its views through Butter Knife's
 * helpers. The constructor finds the back, title, right text, phone, code, send and confirm views
 * under the root and assigns them to the activity's fields. Clicks on back, send and confirm are
 * routed to onViewClicked through debouncing listeners, and those three views are kept so unbind
 * can reach them. unbind clears the fields, removes the listeners and rejects a second call.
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

public class ChangeBindPhoneActivity_ViewBinding implements Unbinder {
  private ChangeBindPhoneActivity target;

  private View rlBackClickView;

  private View senYzmClickView;

  private View rlEnsureClickView;

  @UiThread
  public ChangeBindPhoneActivity_ViewBinding(ChangeBindPhoneActivity target) {
    // Uses the decor view as the root, which holds the content only after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBindPhoneActivity_ViewBinding(final ChangeBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is looked up as required, so a layout without it makes binding throw.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sen_yzm, "field 'senYzm' and method 'onViewClicked'");
    target.senYzm = Utils.castView(view, R.id.sen_yzm, "field 'senYzm'", TextView.class);
    senYzmClickView = view;
    // The debouncing wrapper passes one click through and drops others that follow at once, so
    // quick repeated taps do not request the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ensure, "field 'rlEnsure' and method 'onViewClicked'");
    // rl_ensure is the ImageView of the shared activity_bind_phone layout.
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
    ChangeBindPhoneActivity target = this.target;
    // A null target means unbind already ran, so the second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etPhone = null;
    target.etYzm = null;
    target.senYzm = null;
    target.rlEnsure = null;

    // Detaching the listeners lets the views release the anonymous classes that capture the
    // activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    senYzmClickView.setOnClickListener(null);
    senYzmClickView = null;
    rlEnsureClickView.setOnClickListener(null);
    rlEnsureClickView = null;
  }
}
