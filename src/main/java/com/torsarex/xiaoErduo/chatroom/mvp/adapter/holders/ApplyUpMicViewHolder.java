/*
 * Renders a chat-room message announcing that a member applied to go on the mic. It parses an
 * ApplyUpMicEvent from the message and shows the sender's nickname with a fixed tip. ButterKnife
 * fills the three view fields in the constructor.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.ApplyUpMicEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class ApplyUpMicViewHolder extends BaseViewHolderP {
    @BindView(R2.id.vipImg)
    ImageView vipImg;
    @BindView(R2.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R2.id.tipText)
    TextView tipText;

    public ApplyUpMicViewHolder(View itemView) {
        super(itemView);
        // This must come after super, because the bindings are resolved against itemView.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fill(ChatRoomMessage item) {
        // Without a remote extension nothing is set, so a recycled row keeps the nickname and tip
        // from its earlier item.
        if (item.getRemoteExtension()!=null){
            ApplyUpMicEvent upMicEvent=(ApplyUpMicEvent)new ApplyUpMicEvent().parse(item);
            nickNameTv.setText(upMicEvent.getFrom_nickname());
            tipText.setText("申请了上麦");
        }

    }
}
