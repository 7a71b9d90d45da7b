/*
 * Connects SetActivity's layout views to its fields and sends clicks on the back and save buttons
 * to SetActivity.onClick. The constructor looks up each view by id and casts it, failing if one is
 * missing or has the wrong type. unbind clears those fields and listeners and may run only once.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view2131492957;

  /**
   * Kept so unbind can remove the click listener from the save button.
   */
  private View view2131493615;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Lookups start from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", RelativeLayout.class);
    view2131492957 = view;
    // Debouncing listener, so a fast second tap does not trigger back or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", TextView.class);
    view2131493615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get fields only and no click handling.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.editTv, "field 'editTv'", EditText.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limitTv, "field 'limitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // The first call clears target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.saveBtn = null;
    target.titleTv = null;
    target.editTv = null;
    target.limitTv = null;

    // Listeners are removed so the views no longer reach the activity through onClick.
    view2131492957.setOnClickListener(null);
    view2131492957 = null;
    view2131493615.setOnClickListener(null);
    view2131493615 = null;
  }
}
