/*
 * Shows a "closed the chat room" notice by parsing the message's remote extension into a
 * CloseChatRoomEvent and putting the sender's nickname in front of the fixed text.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.CloseChatRoomEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class CloseChatRoomViewHolder extends BaseViewHolderP {
    @BindView(R2.id.msgTv)
    TextView msgTv;

    public CloseChatRoomViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fill(ChatRoomMessage message) {
        // Without a remote extension nothing is written, so the text view keeps its previous
        // content.
        if (message.getRemoteExtension() != null) {
            CloseChatRoomEvent msg = (CloseChatRoomEvent) new CloseChatRoomEvent().parse(message);
            msgTv.setText(msg.getFrom_nickname() + "关闭了聊天室");
        }
    }
}
