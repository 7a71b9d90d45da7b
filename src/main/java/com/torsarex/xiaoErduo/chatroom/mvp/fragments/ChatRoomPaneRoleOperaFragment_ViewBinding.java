/*
 * Attaches the role-opera panel's views to its fragment and detaches them again. The constructor
 * finds two required views by id, stores them on the target, and gives the empty-layout view a
 * debounced listener that calls target.click. unbind may run only once: it releases the target,
 * nulls its fields and removes the listener.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class ChatRoomPaneRoleOperaFragment_ViewBinding implements Unbinder {
  private ChatRoomPaneRoleOperaFragment target;

  private View viewEmptylayout;

  @UiThread
  public ChatRoomPaneRoleOperaFragment_ViewBinding(ChatRoomPaneRoleOperaFragment target,
      View source) {
    this.target = target;

    View view;
    target.contolllayout = Utils.findRequiredViewAsType(source, R.id.contolllayout, "field 'contolllayout'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // The view is kept in a field so that unbind can later remove the listener set on it.
    view = Utils.findRequiredView(source, R.id.emptylayout, "method 'click'");
    viewEmptylayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomPaneRoleOperaFragment target = this.target;
    // A second unbind fails here rather than quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contolllayout = null;
    target.container = null;

    viewEmptylayout.setOnClickListener(null);
    viewEmptylayout = null;
  }
}
