// Stand-in for the NetEase IM SDK's ChatRoomServiceObserver: messages of the rooms this client is in, from the hub.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public class ChatRoomServiceObserver {
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        NIMHub.get().observe(NIMHub.ROOM_MESSAGES, observer, register);
    }
}
