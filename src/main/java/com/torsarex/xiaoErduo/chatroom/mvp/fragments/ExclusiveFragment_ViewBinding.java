/*
 * Binds ExclusiveFragment's gift pager, dot list and close button, and routes close clicks to its
 * onViewClicked; unbind undoes all of it.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class ExclusiveFragment_ViewBinding implements Unbinder {
  private ExclusiveFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still detach the click listener after
   * clearing that field.
   */
  private View closeGiftDialogView;

  @UiThread
  public ExclusiveFragment_ViewBinding(final ExclusiveFragment target, View source) {
    this.target = target;

    target.vpGift = Utils.findRequiredViewAsType(source, R.id.vp_gift, "field 'vpGift'", ViewPager.class);
    target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_gift_dialog, "field 'closeGiftDialog' and method 'onViewClicked'");
    target.closeGiftDialog = Utils.castView(view, R.id.close_gift_dialog, "field 'closeGiftDialog'", RelativeLayout.class);
    closeGiftDialogView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has already
    // handled, so a quick double tap does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGift = null;
    target.iv_dot = null;
    target.closeGiftDialog = null;

    // Removing the listener keeps a late click from reaching a fragment whose view fields are
    // already null.
    closeGiftDialogView.setOnClickListener(null);
    closeGiftDialogView = null;
  }
}
