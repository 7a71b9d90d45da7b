/*
 * Renders a message saying a member's mute was lifted, taking the nickname from the parsed
 * CancleJingYnaEvent's getNickname and showing a fixed tip. vipImg is bound but left unchanged.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.CancleJingYnaEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class CancleJingYanChatRoomViewHolder extends BaseViewHolderP {
    @BindView(R2.id.vipImg)
    ImageView vipImg;
    @BindView(R2.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R2.id.tipText)
    TextView tipText;

    public CancleJingYanChatRoomViewHolder(View itemView) {
        super(itemView);
        // ButterKnife fills the three annotated fields from itemView, so this must run after
        // super.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fill(ChatRoomMessage item) {
        // A message without a remote extension changes nothing, so a recycled row keeps its
        // previous text.
        if (item.getRemoteExtension() != null) {
            CancleJingYnaEvent cancleJingYnaEvent = (CancleJingYnaEvent) new CancleJingYnaEvent().parse(item);
            nickNameTv.setText(cancleJingYnaEvent.getNickname());
            tipText.setText("已被取消禁言");
        }

    }
}
