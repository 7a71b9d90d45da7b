/*
 * Attaches the look panel's pager and dot group to the fragment, and passes clicks on the empty
 * layout, debounced, to target.click. unbind reverses this once: it clears the target, nulls both
 * view fields and removes the listener. A second call throws IllegalStateException.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class ChatRoomPanelLookFragment_ViewBinding implements Unbinder {
  private ChatRoomPanelLookFragment target;

  private View viewEmptylayout;

  @UiThread
  public ChatRoomPanelLookFragment_ViewBinding(ChatRoomPanelLookFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.dotRadiogroup = Utils.findRequiredViewAsType(source, R.id.dotRadiogroup, "field 'dotRadiogroup'", RadioGroup.class);
    // The lookup throws if the id is missing from source. The view is kept so unbind can remove
    // the listener placed on it.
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
    ChatRoomPanelLookFragment target = this.target;
    // The target is cleared before the fields, so a repeated call fails at the null check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.dotRadiogroup = null;

    viewEmptylayout.setOnClickListener(null);
    viewEmptylayout = null;
  }
}
