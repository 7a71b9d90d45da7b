/*
 * Screen binding for the sex picker: it finds the back button, the title, the radio group, both
 * radio buttons and the confirm text by id, and stores them in the activity. `unbind` later clears
 * those fields. Construction needs the layout already set on the window.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class SexActivity_ViewBinding implements Unbinder {
  private SexActivity target;

  @UiThread
  public SexActivity_ViewBinding(SexActivity target) {
    // Uses the window's decor view as the search root, covering the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexActivity_ViewBinding(SexActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the view is missing or has
    // a different type.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.sexRadioGroup = Utils.findRequiredViewAsType(source, R.id.sexRadioGroup, "field 'sexRadioGroup'", RadioGroup.class);
    target.manRadio = Utils.findRequiredViewAsType(source, R.id.manRadio, "field 'manRadio'", RadioButton.class);
    target.womanRadio = Utils.findRequiredViewAsType(source, R.id.womanRadio, "field 'womanRadio'", RadioButton.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SexActivity target = this.target;
    // A repeated unbind throws instead of passing, because the target reference is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference lets the view tree be freed while the activity object may live
    // on.
    target.rl_back = null;
    target.tv_title = null;
    target.sexRadioGroup = null;
    target.manRadio = null;
    target.womanRadio = null;
    target.sexTv = null;
  }
}
