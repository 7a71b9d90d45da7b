/*
 * Connects a DivinationFragment's view fields to views found under a source view, and sends clicks
 * on the look, share, abandon and shrink views to the fragment's onViewClicked. The constructor
 * looks up each required view by id, casts it to its field type and stores it on the target. It
 * keeps each clickable view in a private field so that unbind can later detach its listener.
 * unbind clears the target's fields and listeners and may run only once per binding.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class DivinationFragment_ViewBinding implements Unbinder {
  private DivinationFragment target;

  /**
   * Each of these four fields holds one clickable view, so unbind can remove its listener without
   * a second lookup.
   */
  private View view2131493773;

  private View view2131493774;

  private View view2131493772;

  private View view2131493182;

  @UiThread
  public DivinationFragment_ViewBinding(final DivinationFragment target, View source) {
    this.target = target;

    View view;
    target.ivDivinationDetailBackground = Utils.findRequiredViewAsType(source, R.id.iv_divination_detail_background, "field 'ivDivinationDetailBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_divination_detail_look, "field 'tvDivinationDetailLook' and method 'onViewClicked'");
    target.tvDivinationDetailLook = Utils.castView(view, R.id.tv_divination_detail_look, "field 'tvDivinationDetailLook'", TextView.class);
    view2131493773 = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, and all four
    // views share the fragment's single onViewClicked, which tells them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_divination_detail_share, "field 'tvDivinationDetailShare' and method 'onViewClicked'");
    target.tvDivinationDetailShare = Utils.castView(view, R.id.tv_divination_detail_share, "field 'tvDivinationDetailShare'", TextView.class);
    view2131493774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_divination_detail_abandon, "field 'tvDivinationDetailAbandon' and method 'onViewClicked'");
    target.tvDivinationDetailAbandon = Utils.castView(view, R.id.tv_divination_detail_abandon, "field 'tvDivinationDetailAbandon'", TextView.class);
    view2131493772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_divination_detail_shrink, "field 'ibDivinationDetailShrink' and method 'onViewClicked'");
    target.ibDivinationDetailShrink = Utils.castView(view, R.id.ib_divination_detail_shrink, "field 'ibDivinationDetailShrink'", ImageButton.class);
    view2131493182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cards list keeps the order one, two, three, so cards.get(0) is iv_divination_detail_one.
    target.cards = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_divination_detail_one, "field 'cards'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_divination_detail_two, "field 'cards'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_divination_detail_three, "field 'cards'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DivinationFragment target = this.target;
    // Nulling target right after this check makes a second unbind call throw instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDivinationDetailBackground = null;
    target.tvDivinationDetailLook = null;
    target.tvDivinationDetailShare = null;
    target.tvDivinationDetailAbandon = null;
    target.ibDivinationDetailShrink = null;
    target.cards = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference, so
    // the views no longer keep the fragment reachable.
    view2131493773.setOnClickListener(null);
    view2131493773 = null;
    view2131493774.setOnClickListener(null);
    view2131493774 = null;
    view2131493772.setOnClickListener(null);
    view2131493772 = null;
    view2131493182.setOnClickListener(null);
    view2131493182 = null;
  }
}
