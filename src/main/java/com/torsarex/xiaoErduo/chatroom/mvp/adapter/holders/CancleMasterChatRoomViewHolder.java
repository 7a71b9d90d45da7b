/*
 * Shows a chat-room notice that a user left the host seat. The message's remote extension is
 * parsed into a DownMicEvent, and its nickname is written next to a fixed Chinese tip text.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.DownMicEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class CancleMasterChatRoomViewHolder extends BaseViewHolderP {
    @BindView(R2.id.vipImg)
    ImageView vipImg;
    @BindView(R2.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R2.id.tipText)
    TextView tipText;

    public CancleMasterChatRoomViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fill(ChatRoomMessage message) {
        // A message without a remote extension writes nothing, so a reused holder keeps whatever
        // nickname and tip it showed before.
        if (message.getRemoteExtension() != null) {
            DownMicEvent event = (DownMicEvent) new DownMicEvent().parse(message);
            nickNameTv.setText(event.getNickname());
            tipText.setText("离开了主持位");
        }

    }

}
