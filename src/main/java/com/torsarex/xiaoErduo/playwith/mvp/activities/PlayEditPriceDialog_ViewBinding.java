/*
 * Wires PlayEditPriceDialog's views through ButterKnife. It looks up the price label and the grid
 * by id, assigns them into the activity's fields, and routes debounced clicks on the confirm
 * button to onViewClicked. unbind reverses all of this, and it may be called only once.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.playwith.R;

public class PlayEditPriceDialog_ViewBinding implements Unbinder {
  private PlayEditPriceDialog target;

  private View popuOkView;

  @UiThread
  public PlayEditPriceDialog_ViewBinding(PlayEditPriceDialog target) {
    // With no root view given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayEditPriceDialog_ViewBinding(final PlayEditPriceDialog target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, this throws, and the message names the
    // field.
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.popu_price, "field 'mPrice'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.popu_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.popu_ok, "method 'onViewClicked'");
    // The confirm view is kept so that unbind can detach its listener.
    popuOkView = view;
    // The debounce drops repeated clicks that arrive before the first one is handled, so a double
    // tap sends a single update.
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
    PlayEditPriceDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice = null;
    target.mRecyclerview = null;

    popuOkView.setOnClickListener(null);
    popuOkView = null;
  }
}
