/*
 * Attaches the gift panel's pager and dot group to the fragment, and routes clicks on the empty
 * layout, debounced, to target.click. unbind reverses this exactly once: it clears the target
 * reference, nulls the two view fields and removes the click listener.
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

public class ChatRoomPanelGiftFragment_ViewBinding implements Unbinder {
  private ChatRoomPanelGiftFragment target;

  private View viewEmptylayout;

  @UiThread
  public ChatRoomPanelGiftFragment_ViewBinding(ChatRoomPanelGiftFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.dotRadiogroup = Utils.findRequiredViewAsType(source, R.id.dotRadiogroup, "field 'dotRadiogroup'", RadioGroup.class);
    // Finding the view throws if the id is absent from source. The view is kept so its listener
    // can be removed in unbind.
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
    ChatRoomPanelGiftFragment target = this.target;
    // A repeated unbind throws here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.dotRadiogroup = null;

    viewEmptylayout.setOnClickListener(null);
    viewEmptylayout = null;
  }
}
