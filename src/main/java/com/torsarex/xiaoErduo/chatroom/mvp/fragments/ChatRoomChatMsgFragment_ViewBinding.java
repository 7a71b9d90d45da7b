/*
 * Connects the three view fields of ChatRoomChatMsgFragment to views found in the given layout and
 * sets them back to null on unbind, which may run only once.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class ChatRoomChatMsgFragment_ViewBinding implements Unbinder {
  private ChatRoomChatMsgFragment target;

  @UiThread
  public ChatRoomChatMsgFragment_ViewBinding(ChatRoomChatMsgFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three ids.
    target.llActivityContainer = Utils.findRequiredViewAsType(source, R.id.ll_chatroom_activity_container, "field 'llActivityContainer'", LinearLayout.class);
    target.ivDivinationSmall = Utils.findRequiredViewAsType(source, R.id.iv_chat_room_divination, "field 'ivDivinationSmall'", ImageView.class);
    target.banner_chat = Utils.findRequiredViewAsType(source, R.id.banner_chat, "field 'banner_chat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomChatMsgFragment target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llActivityContainer = null;
    target.ivDivinationSmall = null;
    target.banner_chat = null;
  }
}
