/*
 * Binds PlayEditChooseDialog's four buttons (price, edit, delete and cancel) to its onViewClicked,
 * which branches on the view id. No activity fields are filled. The four View fields exist so
 * unbind can remove the debouncing listeners. unbind nulls target first, so any later call throws
 * IllegalStateException.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.playwith.R;

public class PlayEditChooseDialog_ViewBinding implements Unbinder {
  private PlayEditChooseDialog target;

  /**
   * These four fields are the only references this object holds to the buttons, and unbind clears
   * them.
   */
  private View view2131493378;

  private View view2131493375;

  private View view2131493374;

  private View view2131493373;

  @UiThread
  public PlayEditChooseDialog_ViewBinding(PlayEditChooseDialog target) {
    // The decor view is searched, so the dialog's content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayEditChooseDialog_ViewBinding(final PlayEditChooseDialog target, View source) {
    this.target = target;

    View view;
    // Every button is required, so a layout missing any of them makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.popup_price, "method 'onViewClicked'");
    view2131493378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_edit, "method 'onViewClicked'");
    view2131493375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_delete, "method 'onViewClicked'");
    view2131493374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_cancel, "method 'onViewClicked'");
    view2131493373 = view;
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
    // There are no target fields to clear here, so unbind resets only the flag and the four
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131493378.setOnClickListener(null);
    view2131493378 = null;
    view2131493375.setOnClickListener(null);
    view2131493375 = null;
    view2131493374.setOnClickListener(null);
    view2131493374 = null;
    view2131493373.setOnClickListener(null);
    view2131493373 = null;
  }
}
