/*
 * Extends the user-info rendering with a welcome line. After the parent fills the sender block,
 * the target nickname from a WelcomeEvent goes into the words view.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.TextView;

import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.user.message.event.WelcomeEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class WelcomeJoinViewHolder extends UserinfoViewHolder {


    private TextView mTvWelcome;

    public WelcomeJoinViewHolder(View itemView) {
        super(itemView);
        // Looked up directly because this field carries no binding annotation.
        mTvWelcome = itemView.findViewById(R.id.wordsTv);
    }

    @Override
    public void fill(ChatRoomMessage data) {
        super.fill(data);
        if (data.getRemoteExtension() != null) {
            WelcomeEvent  welcomeEvent = new WelcomeEvent().parse(data);
            String to_nickname = welcomeEvent.to_nickname;
            mTvWelcome.setText(to_nickname);
        }

        }


}
