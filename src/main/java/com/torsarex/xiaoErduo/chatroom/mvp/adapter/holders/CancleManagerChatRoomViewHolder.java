/*
 * Renders a message saying a member lost the manager role. It parses the message as a DownMicEvent
 * and shows its getNickname with a fixed tip; vipImg is not touched.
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

public class CancleManagerChatRoomViewHolder extends BaseViewHolderP {
    @BindView(R2.id.vipImg)
    ImageView vipImg;
    @BindView(R2.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R2.id.tipText)
    TextView tipText;

    public CancleManagerChatRoomViewHolder(View itemView) {
        super(itemView);
        // Runs after super so ButterKnife can resolve the fields against itemView.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fill(ChatRoomMessage item) {
        // Nothing is updated without a remote extension, leaving a reused row's earlier nickname
        // and tip in place.
        if (item.getRemoteExtension() != null) {
            DownMicEvent becomeManagerEvent = (DownMicEvent) new DownMicEvent().parse(item);
            nickNameTv.setText(becomeManagerEvent.getNickname());
            tipText.setText("被取消了管理");
        }

    }
}
