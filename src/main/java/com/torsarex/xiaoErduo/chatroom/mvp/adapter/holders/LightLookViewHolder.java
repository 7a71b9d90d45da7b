/*
 * Shows a light-look chat row: the inherited user-info part is filled from the message, then the
 * light_unencrypt text is always hidden. ivLight is bound but not changed here.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.chatroom.R2;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class LightLookViewHolder extends UserinfoViewHolder {
    @BindView(R2.id.iv_light)
    ImageView ivLight;
    @BindView(R2.id.light_unencrypt)
    TextView textView;

    public  LightLookViewHolder(View itemView){
        super(itemView);
    }

    @Override
    public void fill(ChatRoomMessage message) {
        super.fill(message);
        textView.setVisibility(View.GONE);

    }
}
