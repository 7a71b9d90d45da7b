/*
 * Connects ShowgameActivity's title, content and error views to its fields, and sends clicks on
 * the content, error and close views to onViewClicked. Each view is looked up by id in the given
 * root and cast, failing if it is missing or has the wrong type. unbind clears the fields and
 * removes the three listeners, and may be called only once.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class ShowgameActivity_ViewBinding implements Unbinder {
  private ShowgameActivity target;

  /**
   * Kept so unbind can remove the content view's listener.
   */
  private View view2131493820;

  /**
   * Kept so unbind can remove the error view's listener.
   */
  private View view2131493821;

  /**
   * Kept so unbind can remove the close view's listener.
   */
  private View view2131493301;

  @UiThread
  public ShowgameActivity_ViewBinding(ShowgameActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowgameActivity_ViewBinding(final ShowgameActivity target, View source) {
    this.target = target;

    View view;
    // The title gets a field only, with no click handling.
    target.tvShowgameTitle = Utils.findRequiredViewAsType(source, R.id.tv_showgame_title, "field 'tvShowgameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_showgame_content, "field 'tvShowgameContent' and method 'onViewClicked'");
    target.tvShowgameContent = Utils.castView(view, R.id.tv_showgame_content, "field 'tvShowgameContent'", TextView.class);
    view2131493820 = view;
    // Debouncing listener, so rapid repeat taps on the content are collapsed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_showgame_err, "field 'tvShowgameErr' and method 'onViewClicked'");
    target.tvShowgameErr = Utils.castView(view, R.id.tv_showgame_err, "field 'tvShowgameErr'", TextView.class);
    view2131493821 = view;
    // A debounced retry tap avoids sending two showGame requests in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Close has no field in the activity; this stored reference exists only so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_showgame_close, "method 'onViewClicked'");
    view2131493301 = view;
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
    ShowgameActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowgameTitle = null;
    target.tvShowgameContent = null;
    target.tvShowgameErr = null;

    view2131493820.setOnClickListener(null);
    view2131493820 = null;
    view2131493821.setOnClickListener(null);
    view2131493821 = null;
    view2131493301.setOnClickListener(null);
    view2131493301 = null;
  }
}
