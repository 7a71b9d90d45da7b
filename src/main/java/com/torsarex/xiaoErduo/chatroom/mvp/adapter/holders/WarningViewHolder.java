/*
 * Shows a system warning line in the chat room, using the title parsed from the message's remote
 * extension.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.WarningEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class WarningViewHolder extends BaseViewHolderP {

    @BindView(R2.id.warmTv)
    TextView warmTv;

    public WarningViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void fill(ChatRoomMessage message) {
        // The base fill runs first, even for messages that are then skipped for lacking a remote
        // extension.
        super.fill(message);
        if (message.getRemoteExtension()==null)return;
        WarningEvent warningEvent = new WarningEvent().parse(message);
        warmTv.setText(warningEvent.getSystemTitle());
    }
}
