/*
 * Shows that a user left the mic. The remote extension is parsed into a DownMicEvent, and its
 * nickname is set next to a fixed tip text.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.DownMicEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class DownMicViewHolder extends BaseViewHolderP {

    @BindView(R2.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R2.id.tipText)
    TextView tipText;

    public DownMicViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fill(ChatRoomMessage message) {
        // No extension means no update, so reused views keep their earlier text.
        if (message.getRemoteExtension() != null) {
            DownMicEvent event = (DownMicEvent) new DownMicEvent().parse(message);
            nickNameTv.setText(event.getNickname());
            tipText.setText("下了麦");
        }
    }

}
