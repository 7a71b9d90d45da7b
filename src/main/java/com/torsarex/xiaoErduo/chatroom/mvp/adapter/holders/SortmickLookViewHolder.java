/*
 * Renders a mic-order result after the inherited user info. The game data from a SortMickEvent is
 * read as a number, and the matching mipmap image is loaded into ivPaimai with Glide.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.user.message.event.SortMickEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class SortmickLookViewHolder extends UserinfoViewHolder {

    @BindView(R.id.iv_paimai)
    ImageView ivPaimai;
    @BindView(R.id.paimai_unencrypt)
    TextView textView;

    public SortmickLookViewHolder(View v) {
        super(v);
    }

    @Override
    public void fill(ChatRoomMessage message) {
        super.fill(message);
        if (message.getRemoteExtension() != null) {

            SortMickEvent sortMickEvent = new SortMickEvent();
            sortMickEvent = (SortMickEvent) sortMickEvent.parse(message);

            String type = sortMickEvent.getGame_data();
            // Null or empty data returns early, leaving both the image and the label as they were.
            if (TextUtils.isEmpty(type))
                return;
            // A non-numeric value is logged and the image is cleared; the label is
            // still hidden.
            try {
                // The image number is one above the value: "4" gives 5 and the name q5_03.
                // "2147483647" overflows to a negative number here.
                int number = Integer.parseInt(type)+1;
                // getIdentifier returns 0 when no mipmap has that name.
                int resId = mContext.getResources().getIdentifier("q"+number+"_03" , "mipmap", mContext.getPackageName());
                Glide.with(mContext).load(resId).into(ivPaimai);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Glide.with(mContext).load((String) null).into(ivPaimai);
            }
            if (message.getFromClientType() == 32) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

}
