/*
 * Renders a chat room message reporting that a member left: the leaver's nickname, a VIP badge
 * image and a fixed notice text. fill decodes the message's remote extension into a
 * MemberLeaveEvent and copies its fields into the three bound views.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.utils.VipUtil;
import com.torsarex.xiaoErduo.user.message.event.MemberLeaveEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class MemberLeaveViewHolder extends BaseViewHolderP {
    @BindView(R.id.vipImg)
    ImageView vipImg;
    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R.id.tipText)
    TextView tipText;

    public MemberLeaveViewHolder(View v) {
        super(v);

        ButterKnife.bind(this, v);
    }

    @Override
    public void fill(ChatRoomMessage message) {

        // Without a remote extension nothing is set, so a recycled holder keeps whatever the
        // previous message showed.
        if (message.getRemoteExtension() != null) {

            MemberLeaveEvent memberLeaveEvent = new MemberLeaveEvent();
            // The result of parse is cast to MemberLeaveEvent; any other returned type throws
            // ClassCastException here.
            memberLeaveEvent = (MemberLeaveEvent) memberLeaveEvent.parse(message);

            // 昵称
            nickNameTv.setText(memberLeaveEvent.getFrom_nickname());

            // VIP
            String vip = "" + memberLeaveEvent.getFrom_vip();
            // Concatenation turns the VIP value into the text passed to VipUtil.getVip, whatever
            // its type. The height argument is DensityUtils.dp2px applied to 30.
            int height = DensityUtils.dp2px(mContext, 30);
            ImageLoaderProxy.getInstance().display(mContext, VipUtil.getVip(vip, height, 0), 0, vipImg);

            // 离开了聊天室
            tipText.setText("离开了聊天室");
        }

    }
}
