/*
 * Shows that a user lifted the public screen lock. It displays the user's nickname, taken from a
 * ReleaseLockPublicEvent parsed from the remote extension, and a fixed notice in white.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.user.message.event.ReleaseLockPublicEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class RelaseLockPublicChatRoomViewHolder extends BaseViewHolderP {


    @BindView(R.id.vipImg)
    ImageView vipImg;
    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R.id.tipText)
    TextView tipText;

    public RelaseLockPublicChatRoomViewHolder(View v) {
        super(v);

        ButterKnife.bind(this, v);
    }

    @Override
    public void fill(ChatRoomMessage message) {

        // Without a remote extension nothing is set, so a recycled holder keeps the previous
        // message's text and color.
        if (message.getRemoteExtension() != null) {

            ReleaseLockPublicEvent releaseLockPublicEvent = new ReleaseLockPublicEvent();
            releaseLockPublicEvent = (ReleaseLockPublicEvent) releaseLockPublicEvent.parse(message);


            String nickname = releaseLockPublicEvent.nickname;
            nickNameTv.setText(nickname);

            // 禁止文字
            tipText.setText("取消了禁止公屏");

            // The color is set on each fill, so any color left in this holder by an earlier
            // message is replaced.
            tipText.setTextColor(Color.parseColor("#FFFFFF"));


        }

    }

}
