/*
 * Connects VisitorBindActivity's phone field and its two buttons to views in its layout. The
 * constructor finds the required views and gives both buttons debouncing listeners that call
 * onViewClick, which then tells them apart by id. unbind clears the field and the listeners, and
 * throws if it runs a second time.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class VisitorBindActivity_ViewBinding implements Unbinder {
  private VisitorBindActivity target;

  /**
   * Keeps the next-step button so unbind can remove its listener.
   */
  private View view2131492970;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view2131492969;

  @UiThread
  public VisitorBindActivity_ViewBinding(VisitorBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorBindActivity_ViewBinding(final VisitorBindActivity target, View source) {
    this.target = target;

    View view;
    target.edt_bind_phone = Utils.findRequiredViewAsType(source, R.id.edt_bind_phone, "field 'edt_bind_phone'", EditText.class);
    // Only the listener is bound here; the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_bind_next_step, "method 'onViewClick'");
    view2131492970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_back, "method 'onViewClick'");
    view2131492969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorBindActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_bind_phone = null;

    // Detaching both listeners stops the buttons from calling into the activity once bindings are
    // cleared.
    view2131492970.setOnClickListener(null);
    view2131492970 = null;
    view2131492969.setOnClickListener(null);
    view2131492969 = null;
  }
}
