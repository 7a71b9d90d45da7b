/*
 * Binds TreatyActivity's views through ButterKnife. It assigns the title TextView and routes
 * debounced clicks from both the next and back buttons to the single onViewClicked handler. The
 * clicked view is passed along so the handler can tell the buttons apart by id. unbind detaches
 * both listeners and clears the field, and it may run only once.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.playwith.R;

public class TreatyActivity_ViewBinding implements Unbinder {
  private TreatyActivity target;

  private View btnNextView;

  private View navigationBackView;

  @UiThread
  public TreatyActivity_ViewBinding(TreatyActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreatyActivity_ViewBinding(final TreatyActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.navigation_title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigation_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_play_treaty_next, "method 'onViewClicked'");
    // Each button view is kept so that unbind can remove its listener.
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'onViewClicked'");
    navigationBackView = view;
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
    TreatyActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation_title = null;

    // Detaching the listeners stops clicks from reaching an activity that has been destroyed.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
  }
}
