package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.chatroom.R;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * Chat text line shown below the sender's user info.
 */
public class TxtViewHolder extends UserinfoViewHolder {

    @BindView(R.id.wordsTv)
    TextView wordsTv;

    public TxtViewHolder(View v) {
        super(v);
    }

    @Override
    public void fill(ChatRoomMessage message) {
        super.fill(message);

        // Text is set only when the message has a remote extension; otherwise the text is
        // cleared.
        if (message.getRemoteExtension() != null) {

            // 文本内容
            wordsTv.setText(message.getContent());

        } else {
            wordsTv.setText("");
        }
    }


}
