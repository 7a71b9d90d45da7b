/*
 * Connects UpdateChatRoomNameActivity's layout views to its fields, and sends clicks on the back,
 * done and clear views to onViewClicked. Each view is looked up by id in the given root and cast,
 * failing if it is missing or has the wrong type. unbind clears the five fields and removes the
 * three listeners, and may run only once.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class UpdateChatRoomNameActivity_ViewBinding implements Unbinder {
  private UpdateChatRoomNameActivity target;

  /**
   * Kept so unbind can remove the back view's listener.
   */
  private View view2131493565;

  /**
   * Kept so unbind can remove the done view's listener.
   */
  private View view2131493817;

  /**
   * Kept so unbind can remove the clear view's listener.
   */
  private View view2131493571;

  @UiThread
  public UpdateChatRoomNameActivity_ViewBinding(UpdateChatRoomNameActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateChatRoomNameActivity_ViewBinding(final UpdateChatRoomNameActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131493565 = view;
    // Debouncing listener, so a fast double tap on back does not finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and name field get fields only; the name field's watcher is added by the activity
    // itself.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131493817 = view;
    // Debouncing keeps a quick double tap on done from running the result path twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    view2131493571 = view;
    // Debounced clear; clearing an already empty field has no further effect.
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
    UpdateChatRoomNameActivity target = this.target;
    // The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etName = null;
    target.rlClear = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131493565.setOnClickListener(null);
    view2131493565 = null;
    view2131493817.setOnClickListener(null);
    view2131493817 = null;
    view2131493571.setOnClickListener(null);
    view2131493571 = null;
  }
}
