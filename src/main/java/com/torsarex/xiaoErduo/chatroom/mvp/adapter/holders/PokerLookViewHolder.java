/*
 * Renders a poker result after the inherited user info is filled. Up to three cards are drawn,
 * each as a suit background with rank text. The suits and ranks come from a PokerEvent parsed from
 * the remote extension and are paired by index with the card views.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.user.message.event.PokerEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;

public class PokerLookViewHolder extends UserinfoViewHolder {

    @BindView(R.id.tv_poker_1)
    TextView mTvPoker1;
    @BindView(R.id.tv_poker_2)
    TextView mTvPoker2;
    @BindView(R.id.tv_poker_3)
    TextView mTvPoker3;
    @BindView(R.id.poker_unencrypt)
    TextView textView;

    public PokerLookViewHolder(View v) {
        super(v);
    }

    @Override
    public void fill(ChatRoomMessage message) {
        super.fill(message);
        textView.setVisibility(View.GONE);
        if (message.getRemoteExtension() != null) {

            PokerEvent pokerEvent = new PokerEvent();
            pokerEvent = (PokerEvent) pokerEvent.parse(message);

            List<String> pokerType = pokerEvent.getDataType();//获取花色数据
            List<String> pokerValue = pokerEvent.getDataValue();//获取点数数据
            List<TextView> pokerView = new ArrayList<>();//数字加背景控件
            pokerView.add(mTvPoker1);
            pokerView.add(mTvPoker2);
            pokerView.add(mTvPoker3);

            // Only as many cards are drawn as the shortest list allows. For example, 2 suits and 3
            // ranks update cards 1 and 2, and card 3 keeps what it showed before.
            int size = Math.min(pokerType.size(), Math.min(pokerValue.size(), pokerView.size()));
            for (int i = 0; i < size; i++) {
                String type = pokerType.get(i);
                String value = pokerValue.get(i);
                // This local shadows the textView field only inside the loop; after the loop,
                // textView again means the label.
                TextView textView = pokerView.get(i);
                // Unknown suit strings give resource 0, which removes the background. A null suit
                // entry throws NullPointerException at equals.
                textView.setBackgroundResource(type.equals("block") ? R.drawable.icon_pocket_block
                        : type.equals("flower") ? R.drawable.icon_pocket_flower
                        : type.equals("red") ? R.drawable.icon_pocket_red
                        : type.equals("black") ? R.drawable.icon_pocket_black : 0);
                textView.setText(value);
                // Block and red get red text; every other suit, known or not, gets black.
                textView.setTextColor(type.equals("block") || type.equals("red") ? Color.rgb(222, 16, 0) : Color.BLACK);
            }
            if (message.getFromClientType() == 32) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

}
