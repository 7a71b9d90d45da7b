/*
 * Shows a chat room notice that the mic seat mode changed, built from a ChangeWeatModelEvent
 * parsed out of the message's remote extension.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.user.message.event.ChangeWeatModelEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class Mic_ModelChangeChatRoomViewHolder extends BaseViewHolderP {

    @BindView(R.id.msgTv)
    TextView msgTv;

    public Mic_ModelChangeChatRoomViewHolder(View v) {
        super(v);

        ButterKnife.bind(this, v);
    }

    @Override
    public void fill(ChatRoomMessage message) {

        if (message.getRemoteExtension() != null) {

            ChangeWeatModelEvent changeWeatModelEvent = new ChangeWeatModelEvent();
            changeWeatModelEvent = (ChangeWeatModelEvent) changeWeatModelEvent.parse(message);

            // Only "1", compared ignoring case, picks the first label. Any other value, including
            // null, picks the second label.
            msgTv.setText("麦位模式改变为:"+ ("1".equalsIgnoreCase(changeWeatModelEvent.getWeatModel()) ? "抱麦" : "自由麦"));

        }

    }

}
