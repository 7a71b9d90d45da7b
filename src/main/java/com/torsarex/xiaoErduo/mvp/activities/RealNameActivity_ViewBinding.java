/*
 * Binds RealNameActivity's views and routes clicks on four controls to its onViewClicked(View).
 * The constructor resolves each required id under the given root, casts it to the field's type and
 * assigns it. For the back, send-code, step-one and step-two controls it also keeps the view and
 * attaches a debouncing listener that passes the clicked view through. unbind may run only once;
 * it nulls every bound field, then clears each stored listener.
 */
package com.torsarex.xiaoErduo.mvp.activities;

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

import com.torsarex.xiaoErduo.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * The four clickable views are kept so unbind can detach exactly the listeners that were
   * attached.
   */
  private View rlBackClick;
  private View senYzmClick;
  private View rlStepClick;
  private View rlStep2Click;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity activity) {
    // Defaults the root to the window's decor view, so lookups cover the whole activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View view) {
    this.target = target;

    View view1;
    // findRequiredView fails with a message naming the field and method when the id is missing
    // from the layout.
    view1 = Utils.findRequiredView(view, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view1, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivStep2 = Utils.findRequiredViewAsType(view, R.id.iv_step2, "field 'ivStep2'", ImageView.class);
    target.aa = Utils.findRequiredViewAsType(view, R.id.aa, "field 'aa'", TextView.class);
    target.etYzm = Utils.findRequiredViewAsType(view, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view1 = Utils.findRequiredView(view, R.id.sen_yzm, "field 'senYzm' and method 'onViewClicked'");
    target.senYzm = Utils.castView(view1, R.id.sen_yzm, "field 'senYzm'", TextView.class);
    senYzmClick = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned without a cast, since the field is a plain View.
    target.view = Utils.findRequiredView(view, R.id.view, "field 'view'");
    view1 = Utils.findRequiredView(view, R.id.rl_step, "field 'rlStep' and method 'onViewClicked'");
    target.rlStep = Utils.castView(view1, R.id.rl_step, "field 'rlStep'", RelativeLayout.class);
    rlStepClick = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStepOne = Utils.findRequiredViewAsType(view, R.id.ll_stepOne, "field 'llStepOne'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(view, R.id.etName, "field 'etName'", EditText.class);
    target.tv_hint = Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.etCard = Utils.findRequiredViewAsType(view, R.id.et_card, "field 'etCard'", EditText.class);
    view1 = Utils.findRequiredView(view, R.id.rl_step2, "field 'rlStep2' and method 'onViewClicked'");
    target.rlStep2 = Utils.castView(view1, R.id.rl_step2, "field 'rlStep2'", RelativeLayout.class);
    rlStep2Click = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStepTwo = Utils.findRequiredViewAsType(view, R.id.ll_stepTwo, "field 'llStepTwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivStep2 = null;
    target.aa = null;
    target.etYzm = null;
    target.senYzm = null;
    target.view = null;
    target.rlStep = null;
    target.llStepOne = null;
    target.etName = null;
    target.tv_hint = null;
    target.etCard = null;
    target.rlStep2 = null;
    target.llStepTwo = null;

    // Detaching the listeners drops their captured reference to the activity.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    senYzmClick.setOnClickListener(null);
    senYzmClick = null;
    rlStepClick.setOnClickListener(null);
    rlStepClick = null;
    rlStep2Click.setOnClickListener(null);
    rlStep2Click = null;
  }
}
