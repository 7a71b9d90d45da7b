/*
 * Shows a one-line chat-room notice that a user changed the sound quality, built from the sender
 * nickname in the message's remote extension.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.ChangeTong_QualitylEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class VoiceChangeChatRoomViewHolder extends BaseViewHolderP {

    @BindView(R2.id.msgTv)
    TextView msgTv;

    public VoiceChangeChatRoomViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void fill(ChatRoomMessage data) {
        if(data.getRemoteExtension() != null){
            ChangeTong_QualitylEvent event = new ChangeTong_QualitylEvent().parse(data);
            // For sender "Ann" the line reads Ann改变音质; without a remote extension the previous
            // text stays.
            msgTv.setText(event.getFrom_nickname() + "改变音质");
        }
    }
}
