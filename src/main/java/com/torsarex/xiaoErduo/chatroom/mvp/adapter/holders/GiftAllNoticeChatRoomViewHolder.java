/*
 * Handles a room-wide gift notice row. It parses the remote extension into a
 * Gift_All_NotifycationEvent and, when the item view carries a tag, makes a click on the row post
 * a ShowFragmentEvent with the event's uid on the default EventBus. The text view is not written
 * here.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.Gift_All_NotifycationEvent;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.greenrobot.eventbus.EventBus;

public class GiftAllNoticeChatRoomViewHolder extends BaseViewHolderP {

    @BindView(R2.id.msgTv)
    TextView msgTv;

    public GiftAllNoticeChatRoomViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fill(ChatRoomMessage message) {
        if (message.getRemoteExtension() != null) {
            Gift_All_NotifycationEvent event = (Gift_All_NotifycationEvent) new Gift_All_NotifycationEvent().parse(message);
            event.getMsg();
            Object obj = itemView.getTag();
            // A row whose item view has no tag gets no click listener in this call.
            if (obj == null) return;
            obj.toString();
            itemView.setOnClickListener((v) -> {
                String uid = event.getUid();
                // The uid string is converted with Long.valueOf only at click time, so a
                // non-numeric uid throws NumberFormatException on click, not while the row is
                // filled.
                EventBus.getDefault().post(new ShowFragmentEvent(0, Long.valueOf(uid)));
            });
        }
    }

}
