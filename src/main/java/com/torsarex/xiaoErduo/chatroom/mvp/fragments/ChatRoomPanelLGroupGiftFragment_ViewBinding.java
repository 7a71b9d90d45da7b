package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

/**
 * Binds viewpager and indicator for ChatRoomPanelLGroupGiftFragment. There are no click handlers,
 * so unbind only nulls fields.
 */
public class ChatRoomPanelLGroupGiftFragment_ViewBinding implements Unbinder {
  private ChatRoomPanelLGroupGiftFragment target;

  @UiThread
  public ChatRoomPanelLGroupGiftFragment_ViewBinding(ChatRoomPanelLGroupGiftFragment target,
      View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ScrollIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomPanelLGroupGiftFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.indicator = null;
  }
}
