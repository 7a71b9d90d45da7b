/*
 * Renders a three-number game result after the inherited user info. A comma-separated string from
 * a SortMickEvent is split into three parts, and each part picks the image for one of the three
 * views.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.user.message.event.SortMickEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class RotrayLookViewHolder extends UserinfoViewHolder {

    @BindViews({R.id.iv_baby_one, R.id.iv_baby_two, R.id.iv_baby_three})
    ImageView[] views;
    @BindView(R.id.rotrary_unencrypt)
    TextView textView;

    public RotrayLookViewHolder(View v) {
        super(v);
    }

    @Override
    public void fill(ChatRoomMessage message) {
        super.fill(message);
        if (message.getRemoteExtension() != null) {

            SortMickEvent sortMickEvent = new SortMickEvent();
            sortMickEvent = (SortMickEvent) sortMickEvent.parse(message);

            String type = sortMickEvent.getGame_data();
            // Null or empty data is handled like malformed data below and shows 0,0,0.
            if (TextUtils.isEmpty(type))
                type = "";
            String pokerValue[] = type.split(",");//获取点数数
            // Any count other than three falls back to zeros. For example, "1,2," splits into two
            // parts because split drops trailing empty strings, so it shows 0,0,0.
            if(pokerValue.length!=3)
                pokerValue = new String[]{"0","0","0"};
            for (int i = 0; i < 3; i++) {
                // "3,1,5" looks up num_03, num_01 and num_05 in mipmap. A name with no match
                // yields 0, which removes the background; for example, "10" asks for num_010.
                int resId = mContext.getResources().getIdentifier("num_0" + pokerValue[i], "mipmap", mContext.getPackageName());
                views[i].setBackgroundResource(resId);
            }
            if (message.getFromClientType() == 32) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

}
