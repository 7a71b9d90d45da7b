/*
 * Renders divination card messages. The numeric type taken from the message extra chooses a verb
 * and an object text, and for type 1103 the three card images are looked up by name from the
 * event's parallel type and value lists. The sender's nickname and an optional VIP badge, loaded
 * with Glide from a URL built by VipUtil, complete the row. fill resets the cards and texts first
 * because the same holder is refilled for different messages.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.utils.VipUtil;
import com.torsarex.xiaoErduo.user.message.event.DivinationEvent;
import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;
import java.util.Map;

public class DivinationViewHolder extends BaseViewHolderP {
    @BindView(R2.id.tv_divination_desc)
    TextView mTvDesc;
    @BindView(R2.id.tv_divination_nickname)
    TextView mTvNickname;
    @BindView(R2.id.tv_divination_content)
    TextView mTvContent;
    @BindView(R2.id.vipImg)
    ImageView vipImg;
    /**
     * Exactly three card views, in this order. Type 1103 draws cards only when the event supplies
     * this same count of types and values.
     */
    @BindViews({R2.id.iv_divination_one, R2.id.iv_divination_two, R2.id.iv_divination_three})
    List<ImageView> cards;

    public DivinationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fill(ChatRoomMessage message) {
        super.fill(message);
        // Reset before parsing, so a holder reused from an earlier 1103 message does not show
        // stale cards or text. This also holds when the type turns out to be invalid.
        for (ImageView card : cards) {
            card.setVisibility(View.GONE);
        }
        mTvDesc.setText(null);
        mTvContent.setText(null);
        // A missing type extra defaults to "-1", which marks the message as invalid and skips
        // everything below.
        int type = Integer.parseInt(Util.getExtra(message, "type", "-1"));//无效类型
        Map<String, Object> data = message.getRemoteExtension();
        if (type != -1 && data != null) {
            DivinationEvent event = (DivinationEvent) new DivinationEvent(type).parse(message);
            String desc = null;
            String content = null;
            // Types other than 1101 to 1104 leave desc and content null, so both texts stay empty
            // while the nickname and VIP badge still update.
            switch (type) {
                case 1101:
                    desc = "获得";
                    content = "三张占卜牌";
                    break;
                case 1102:
                    desc = "占卜了";
                    content = "Ta的三张牌";
                    break;
                case 1103:
                    desc = "分享了";
                    content = "Ta的三张牌";
                    List<String> types = event.getDataType();
                    List<String> values = event.getDataValue();
                    int t = types.size();
                    int v = values.size();
                    int n = cards.size();
                    String format = "divination_%s_%s";
                    String fileName;
                    // Cards are drawn only when types, values and card views all have the same
                    // length. For example, two types with three values leave every card hidden.
                    if (t == v && t == n) {
                        for (int i = 0; i < n; i++) {
                            // Builds a drawable name such as divination_A_3 from type "A" and
                            // value "3". getIdentifier returns 0 when no drawable has that name.
                            fileName = String.format(format, types.get(i), values.get(i));
                            int resId = mContext.getResources().getIdentifier(fileName, "drawable", mContext.getPackageName());
                            ImageView imageView = cards.get(i);
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageResource(resId);
                        }
                    }
                    break;
                case 1104:
                    desc = "吐槽并放弃了";
                    content = "Ta的占卜牌";
                    break;
            }

            String fromVip = event.getFrom_vip();
            boolean isVip = false;
            // Any non-empty value other than "0" counts as VIP.
            if (!TextUtils.isEmpty(fromVip) && !fromVip.equals("0"))
                isVip = true;
            vipImg.setVisibility(isVip ? View.VISIBLE : View.GONE);

            String nickname = event.getFrom_nickname();
            mTvNickname.setText(nickname);
            mTvDesc.setText(desc);
            mTvContent.setText(content);

            if (isVip) {
                // The badge URL is built from 0 and the current height of the desc text view. The
                // image is loaded only for VIP senders; for other senders the badge view is just
                // hidden.
                String url = VipUtil.getVip(fromVip, 0, mTvDesc.getHeight());
                Glide.with(mContext).asBitmap().load(url).into(vipImg);
            }
        }

    }

}
