/*
 * Binds ChatManagerActivity's back button, tab indicator and view pager into its fields, and
 * routes back-button clicks to the activity's onClick, which finishes it. unbind nulls the fields
 * and removes the listener. Lookups use the decor view unless a root view is supplied, and each is
 * required, so a missing id or a wrong type fails at construction.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class ChatManagerActivity_ViewBinding implements Unbinder {
  private ChatManagerActivity target;

  private View viewBackBtn;

  @UiThread
  public ChatManagerActivity_ViewBinding(ChatManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatManagerActivity_ViewBinding(final ChatManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    // The view is kept here because unbind nulls target.backBtn but still has to clear this
    // listener.
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatManagerActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.indicator = null;
    target.viewPager = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
