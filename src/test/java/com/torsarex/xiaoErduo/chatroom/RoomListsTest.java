package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;

import org.junit.Test;

import apiserver.RoomApi;

/** The rank lists. */
public class RoomListsTest extends AppTest {

    @Test
    public void rankListsOrderGiversAndReceivers() throws Exception {
        UserInfo me = signedIn("Ann");
        int id = Rooms.create(me, "Ann's room", null).get("id").getAsInt();
        int bob = server.store.newUser(newMobile(), "Bob", 1).get("uid").getAsInt();
        int cat = server.store.newUser(newMobile(), "Cat", 2).get("uid").getAsInt();
        RoomApi rooms = RoomApi.of(server);
        rooms.gifted(id, bob, me.getUid(), 50);
        rooms.gifted(id, cat, me.getUid(), 80);
        ARouter.getInstance().build("/chatroom/bangdan").withInt("category", 0).withInt("chatRoomId", id).withInt("role", 2).navigation();
        idle();
        Activity rank = next(null);
        TextView first = rank.findViewById(R.id.firstNickNameTv);
        assertEquals("Cat", first.getText().toString());
        assertEquals("80", ((TextView) rank.findViewById(R.id.firstMoneyTv)).getText().toString());
    }
}
