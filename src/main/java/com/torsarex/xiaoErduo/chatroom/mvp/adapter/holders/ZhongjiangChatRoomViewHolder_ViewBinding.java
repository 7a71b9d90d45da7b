/*
 * Connects ZhongjiangChatRoomViewHolder's three view fields to the views of its item layout when
 * constructed, and clears them again in unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

/**
 * Binding for ZhongjiangChatRoomViewHolder; the constructor throws if nickNameTv, container or
 * tipText is missing from the layout or has another view type.
 */
public class ZhongjiangChatRoomViewHolder_ViewBinding implements Unbinder {
  private ZhongjiangChatRoomViewHolder target;

  @UiThread
  public ZhongjiangChatRoomViewHolder_ViewBinding(ZhongjiangChatRoomViewHolder target, View source) {
    this.target = target;

    // The field name in each error text tells which view was missing or had the wrong type.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'tvNick'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongjiangChatRoomViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the holder with no references to the layout's views after
    // unbinding.
    target.tvNick = null;
    target.container = null;
    target.tipText = null;
  }
}
