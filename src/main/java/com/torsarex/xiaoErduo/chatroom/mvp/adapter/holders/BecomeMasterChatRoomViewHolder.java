/*
 * Renders a message saying a member became host: the sender's nickname, a fixed tip, an optional
 * VIP badge, and a tap action on the row. It parses the same BecomeManagerEvent type as the
 * manager row, but reads from_nickname, vip_cover and uid. The tap goes through the inherited
 * showMickAction, so it shares that helper's two-second throttle and tag check.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.user.message.event.BecomeManagerEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class BecomeMasterChatRoomViewHolder extends BaseViewHolderP {
    @BindView(R2.id.vipImg)
    ImageView vipImg;
    @BindView(R2.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R2.id.tipText)
    TextView tipText;

    public BecomeMasterChatRoomViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fill(ChatRoomMessage item) {
        if (item.getRemoteExtension() != null) {
            BecomeManagerEvent becomeManagerEvent = (BecomeManagerEvent) new BecomeManagerEvent().parse(item);
            nickNameTv.setText(becomeManagerEvent.getFrom_nickname());
            tipText.setText("成为了主持人");
            String vip_cover=becomeManagerEvent.getVip_cover();
            // Visibility is set in both branches, so a recycled row never shows the previous
            // item's badge. A cover that StringUtils.isSpace rejects hides vipImg; any other cover
            // is loaded with Glide.
            if (!StringUtils.isSpace(vip_cover)){
                vipImg.setVisibility(View.VISIBLE);
                GlideUtils.loadPic(mContext,vip_cover,vipImg);
            }else{
                vipImg.setVisibility(View.GONE);
            }
            // Passes the event's uid to the inherited tap handler. A null or empty uid becomes "0"
            // there, and the tap does nothing.
            showMickAction(becomeManagerEvent.getUid());
        }

    }
}
