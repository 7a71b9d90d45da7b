/*
 * Binds the views of BangDanActivity's layout into the activity's fields and wires the back button
 * to the activity's onClick; unbind undoes both. The two-argument constructor does every lookup
 * against a given root view, and the one-argument constructor passes the window's decor view, so
 * the activity's content must already be set when either is called. Each lookup is required and
 * type-checked, so a missing id or a wrong view type fails during construction.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class BangDanActivity_ViewBinding implements Unbinder {
  private BangDanActivity target;

  private View viewBackBtn;

  @UiThread
  public BangDanActivity_ViewBinding(BangDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangDanActivity_ViewBinding(final BangDanActivity target, View source) {
    this.target = target;

    View view;
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    // The back button view is kept separately so unbind can detach its listener even after the
    // target's field has been nulled.
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.contribution = Utils.findRequiredViewAsType(source, R.id.contribution, "field 'contribution'", TextView.class);
    target.rlContribution = Utils.findRequiredViewAsType(source, R.id.rl_contribution, "field 'rlContribution'", LinearLayout.class);
    target.charm = Utils.findRequiredViewAsType(source, R.id.charm, "field 'charm'", TextView.class);
    target.rlCharm = Utils.findRequiredViewAsType(source, R.id.rl_charm, "field 'rlCharm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangDanActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
    target.backBtn = null;
    target.viewpager = null;
    target.view = null;
    target.view2 = null;
    target.contribution = null;
    target.rlContribution = null;
    target.charm = null;
    target.rlCharm = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
