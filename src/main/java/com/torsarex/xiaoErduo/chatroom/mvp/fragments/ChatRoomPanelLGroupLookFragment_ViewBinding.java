/*
 * Attaches the grouped-look panel's views to the fragment. The pager and indicator are looked up
 * with type checks, and Views is looked up as a plain View. No click handlers are bound here.
 * unbind clears the target and all three fields, and a second call throws IllegalStateException.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ChatRoomPanelLGroupLookFragment_ViewBinding implements Unbinder {
  private ChatRoomPanelLGroupLookFragment target;

  @UiThread
  public ChatRoomPanelLGroupLookFragment_ViewBinding(ChatRoomPanelLGroupLookFragment target,
      View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Views is declared as View, so no typed lookup is needed. The lookup still throws when the id
    // is absent from source.
    target.Views = Utils.findRequiredView(source, R.id.Views, "field 'Views'");
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ScrollIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomPanelLGroupLookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.Views = null;
    target.indicator = null;
  }
}
