package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity;

import org.junit.Test;

public class RoomEntryTest extends AppTest {
    @Test
    public void ownerEntersOwnRoom() throws Exception {
        UserInfo me = signedIn("Ann");
        JsonObject room = Rooms.create(me, "Ann's room", null);
        ChatRoomActivity a = Rooms.enter(room.get("id").getAsInt());
        assertNotNull(a);
    }
}
