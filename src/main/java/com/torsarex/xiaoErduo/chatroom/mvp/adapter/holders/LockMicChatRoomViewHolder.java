/*
 * Renders a mic-locked notice as a single line of text: the acting user's nickname from the event
 * in the message's extension, followed by a fixed suffix.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.LockMiclEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * 锁麦
 */

public class LockMicChatRoomViewHolder extends BaseViewHolderP {

  @BindView(R2.id.msgTv)
  TextView msgTv;

  public LockMicChatRoomViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this,itemView);
  }



  @Override
  public void fill(ChatRoomMessage message) {

    if (message.getRemoteExtension()!=null){
      LockMiclEvent event = (LockMiclEvent) new LockMiclEvent().parse(message);
      // This is plain string concatenation, so a null nickname shows as the text null before the
      // suffix.
      msgTv.setText(event.getFrom_nickname()+"锁麦");
    }
  }
}
