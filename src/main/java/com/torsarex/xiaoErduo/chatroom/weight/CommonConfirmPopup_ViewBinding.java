/*
 * Attaches one listener to each of the confirm, cancel and background views, and each listener
 * forwards the tapped view to the popup's onViewClicked. The views are kept in fields so that
 * unbind can later detach those listeners and drop the references.
 */
package com.torsarex.xiaoErduo.chatroom.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class CommonConfirmPopup_ViewBinding implements Unbinder {
  private CommonConfirmPopup target;

  private View view2131493489;

  private View view2131493488;

  private View view2131493487;

  @UiThread
  public CommonConfirmPopup_ViewBinding(CommonConfirmPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the string names the
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.popup_confirm, "method 'onViewClicked'");
    view2131493489 = view;
    // The debouncing listener can drop a click that arrives while another click is still being
    // handled, so a fast double tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_cancel, "method 'onViewClicked'");
    view2131493488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_bg, "method 'onViewClicked'");
    view2131493487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from calling into the popup after unbinding.
    view2131493489.setOnClickListener(null);
    view2131493489 = null;
    view2131493488.setOnClickListener(null);
    view2131493488 = null;
    view2131493487.setOnClickListener(null);
    view2131493487 = null;
  }
}
