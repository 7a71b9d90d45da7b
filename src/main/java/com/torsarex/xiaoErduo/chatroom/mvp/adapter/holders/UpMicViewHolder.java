/*
 * Renders a chat-room notice that a user took a mic seat, filling a name view and a tip line from
 * the message's remote extension.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.UpMicEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class UpMicViewHolder extends BaseViewHolderP {
    @BindView(R2.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R2.id.tipText)
    TextView tipText;

    public UpMicViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void fill(ChatRoomMessage data) {
        // Without a remote extension nothing is parsed and both views keep their previous text.
        if(data.getRemoteExtension() != null){
            UpMicEvent event = new UpMicEvent().parse(data);
            nickNameTv.setText(event.getNickname());
            // The position is spliced into the sentence, so position 3 yields 上了3号麦.
            tipText.setText("上了" + event.getPosition() + "号麦");
        }
    }
}
