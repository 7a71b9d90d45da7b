/*
 * Renders a chat-room notice that a member was kicked from the room. The nickname comes from the
 * event parsed out of the message's extension, followed by a fixed tip.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.KickMemberEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * 踢人
 */

public class KickMemberViewHolder extends BaseViewHolderP {

  @BindView(R2.id.nickNameTv)
  TextView nickNameTv;
  @BindView(R2.id.tipText)
  TextView tipText;

  public KickMemberViewHolder(View itemView) {
    super(itemView);
    // Binding has to happen here, before fill, because fill writes straight into nickNameTv and
    // tipText.
    ButterKnife.bind(this,itemView);
  }

  @Override
  public void fill(ChatRoomMessage message) {
    // Rows whose message has no extension are left unchanged.
    if (message.getRemoteExtension()!=null){
      KickMemberEvent event = (KickMemberEvent) new KickMemberEvent().parse(message);
      nickNameTv.setText(event.getNickname());
      tipText.setText("被踢出了房间");
    }
  }
}
