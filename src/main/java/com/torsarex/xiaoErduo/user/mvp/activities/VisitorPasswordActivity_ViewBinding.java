/*
 * Connects VisitorPasswordActivity to its layout. The constructor finds the password field and
 * stores it in the activity. It also gives the back and next buttons debouncing click listeners
 * that forward to onViewClicked. unbind clears the field and the listeners and may run only once.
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

public class VisitorPasswordActivity_ViewBinding implements Unbinder {
  private VisitorPasswordActivity target;

  private View view4b8;

  private View view4b9;

  @UiThread
  public VisitorPasswordActivity_ViewBinding(VisitorPasswordActivity target) {
    // With no root given, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorPasswordActivity_ViewBinding(final VisitorPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time when the layout lacks this id or the view is not an EditText.
    target.edtPasswordPasswordCode = Utils.findRequiredViewAsType(source, R.id.edt_password_password_code, "field 'edtPasswordPasswordCode'", EditText.class);
    // Neither button has a field; they are kept only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_password_back, "method 'onViewClicked'");
    view4b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password_next_step, "method 'onViewClicked'");
    view4b9 = view;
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
    VisitorPasswordActivity target = this.target;
    // Clearing target makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPasswordPasswordCode = null;

    view4b8.setOnClickListener(null);
    view4b8 = null;
    view4b9.setOnClickListener(null);
    view4b9 = null;
  }
}
