/*
 * Renders a message saying a member was made a manager. The nickname comes from the parsed
 * BecomeManagerEvent's getNickname, followed by a fixed tip; vipImg is left as laid out.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.BecomeManagerEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class BecomeManagerChatRoomViewHolder extends BaseViewHolderP {
    @BindView(R2.id.vipImg)
    ImageView vipImg;
    @BindView(R2.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R2.id.tipText)
    TextView tipText;

    public BecomeManagerChatRoomViewHolder(View itemView) {
        super(itemView);
        // Binding must follow super, so that itemView is available to ButterKnife.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fill(ChatRoomMessage item) {
        // Without a remote extension the row is not touched, so a reused holder keeps its earlier
        // text.
        if (item.getRemoteExtension() != null) {
            BecomeManagerEvent becomeManagerEvent = (BecomeManagerEvent) new BecomeManagerEvent().parse(item);
            nickNameTv.setText(becomeManagerEvent.getNickname());
            tipText.setText("被设为了管理");
        }

    }
}
