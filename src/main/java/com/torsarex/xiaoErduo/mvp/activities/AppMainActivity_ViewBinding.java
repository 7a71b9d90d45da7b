/*
 * Binds AppMainActivity's eight view fields to views found by id under a root view, and sets them
 * all back to null on unbind.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.widghts.xradiogroup.TabRadioButton;
import com.torsarex.xiaoErduo.base.widghts.xradiogroup.XRadioGroup;

public class AppMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private AppMainActivity target;

  @UiThread
  public AppMainActivity_ViewBinding(AppMainActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppMainActivity_ViewBinding(AppMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout lacking any
    // of these ids fails here instead of later.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", XRadioGroup.class);
    target.indexradio = Utils.findRequiredViewAsType(source, R.id.indexradio, "field 'indexradio'", TabRadioButton.class);
    target.findradio = Utils.findRequiredViewAsType(source, R.id.findradio, "field 'findradio'", TabRadioButton.class);
    target.messageradio = Utils.findRequiredViewAsType(source, R.id.messageradio, "field 'messageradio'", TabRadioButton.class);
    target.mineradio = Utils.findRequiredViewAsType(source, R.id.mineradio, "field 'mineradio'", TabRadioButton.class);
    target.unredCountTv = Utils.findRequiredViewAsType(source, R.id.unredCountTv, "field 'unredCountTv'", TextView.class);
    target.tvMineRedDot = Utils.findRequiredViewAsType(source, R.id.tv_mine_red_dot, "field 'tvMineRedDot'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMainActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom = null;
    target.indexradio = null;
    target.findradio = null;
    target.messageradio = null;
    target.mineradio = null;
    target.unredCountTv = null;
    target.tvMineRedDot = null;
    target.flContainer = null;
  }
}
