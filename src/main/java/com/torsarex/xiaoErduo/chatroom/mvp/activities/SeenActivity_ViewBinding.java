/*
 * Binds SeenActivity's views: finds each id in the source view, casts it into the activity's
 * field, and routes clicks on first_view, sec_view and close_img to onViewClick with the clicked
 * view. onViewClick tells them apart by id. close_img gets only a listener and no field. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * unbind nulls every field and detaches the three listeners. It may run only once.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SeenActivity_ViewBinding implements Unbinder {
  private SeenActivity target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener.
   */
  private View firstViewClick;
  private View secViewClick;
  private View closeImgClick;

  @UiThread
  public SeenActivity_ViewBinding(SeenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeenActivity_ViewBinding(final SeenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.first_view, "field 'first_view' and method 'onViewClick'");
    target.first_view = Utils.castView(view, R.id.first_view, "field 'first_view'", LinearLayout.class);
    firstViewClick = view;
    // Debouncing drops rapid repeat taps. p0 is passed on so onViewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.first_text = Utils.findRequiredViewAsType(source, R.id.first_text, "field 'first_text'", TextView.class);
    target.first_img = Utils.findRequiredViewAsType(source, R.id.first_img, "field 'first_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sec_view, "field 'sec_view' and method 'onViewClick'");
    target.sec_view = Utils.castView(view, R.id.sec_view, "field 'sec_view'", LinearLayout.class);
    secViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.sec_text = Utils.findRequiredViewAsType(source, R.id.sec_text, "field 'sec_text'", TextView.class);
    target.sec_img = Utils.findRequiredViewAsType(source, R.id.sec_img, "field 'sec_img'", ImageView.class);
    target.seen_title = Utils.findRequiredViewAsType(source, R.id.seen_title, "field 'seen_title'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.seen_cyc = Utils.findRequiredViewAsType(source, R.id.seen_cyc, "field 'seen_cyc'", RecyclerView.class);
    // close_img is looked up only for its click; no field is assigned.
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClick'");
    closeImgClick = view;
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
    SeenActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first_view = null;
    target.first_text = null;
    target.first_img = null;
    target.sec_view = null;
    target.sec_text = null;
    target.sec_img = null;
    target.seen_title = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
    target.seen_cyc = null;

    // Detaching each listener drops its reference to the activity.
    firstViewClick.setOnClickListener(null);
    firstViewClick = null;
    secViewClick.setOnClickListener(null);
    secViewClick = null;
    closeImgClick.setOnClickListener(null);
    closeImgClick = null;
  }
}
