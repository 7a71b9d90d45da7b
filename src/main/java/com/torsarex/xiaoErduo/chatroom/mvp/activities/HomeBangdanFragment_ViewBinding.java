/*
 * Binds the eight views that HomeBangdanFragment uses from the root view it is given, because a
 * fragment has no window to search. unbind() nulls those fields and throws on a second call. No
 * listeners are attached here; the fragment sets its own click handlers in code.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class HomeBangdanFragment_ViewBinding implements Unbinder {
  private HomeBangdanFragment target;

  @UiThread
  public HomeBangdanFragment_ViewBinding(HomeBangdanFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // view and view2 are declared as plain View, so they need no type check or cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.contribution = Utils.findRequiredViewAsType(source, R.id.contribution, "field 'contribution'", TextView.class);
    target.rlContribution = Utils.findRequiredViewAsType(source, R.id.rl_contribution, "field 'rlContribution'", LinearLayout.class);
    target.charm = Utils.findRequiredViewAsType(source, R.id.charm, "field 'charm'", TextView.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
    target.rlCharm = Utils.findRequiredViewAsType(source, R.id.rl_charm, "field 'rlCharm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBangdanFragment target = this.target;
    // this.target is nulled straight after this check, so a repeated unbind fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.view = null;
    target.view2 = null;
    target.contribution = null;
    target.rlContribution = null;
    target.charm = null;
    target.bgImg = null;
    target.rlCharm = null;
  }
}
