/*
 * Tests the room's black list and the user's own black list against the test server. The first
 * test puts Ann and Bob in Ann's room and opens the online-members screen with role 2.
 * Blacklisting Bob's row through the confirm dialog must add him to the room's black list, drop
 * him from the online set and lower the count from 2 to 1. The second test seeds Ann's own black
 * list with Bob, opens the black-list screen by its route and removes him.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.BlacklistActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.OnlinNumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apiserver.RoomApi;

/** Who is in a room, the room's black list and the user's own black list. */
public class MembersTest extends AppTest {

    /**
     * Creates a fresh server account with a new mobile number; it is not put in any room.
     */
    private JsonObject other(String name) {
        return server.store.newUser(newMobile(), name, 2);
    }

    @Test
    public void ownerBlackListsSomeoneFromTheOnlineList() throws Exception {
        UserInfo me = signedIn("Ann");
        int id = Rooms.create(me, "Ann's room", null).get("id").getAsInt();
        RoomApi rooms = RoomApi.of(server);
        int bob = other("Bob").get("uid").getAsInt();
        rooms.putIn(id, me.getUid());
        rooms.putIn(id, bob);
        // The screen reads the room id and role from the intent. setup() runs it through resume,
        // and its list then loads over IO.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlinNumActivity.class)
                .putExtra("chatroom_id", id).putExtra("role", 2);
        OnlinNumActivity online = Robolectric.buildActivity(OnlinNumActivity.class, intent).setup().get();
        waitForIo();
        TextView count = online.findViewById(R.id.tv_num);
        assertEquals("共有2人", count.getText().toString());
        RecyclerView list = online.findViewById(R.id.chatroom_rv_blacklist_list);
        // The test relies on Bob's row being at index 1, after Ann's, who was put in first.
        Rooms.row(list, 1).findViewById(R.id.black).performClick();
        Rooms.tapInDialog(online, R.id.ensure_dialog);
        assertTrue(rooms.blackOf(id).contains(bob));
        assertFalse(rooms.onlineIn(id).contains(bob));
        assertEquals("共有1人", count.getText().toString());
    }

    @Test
    public void removedFromMyBlackList() throws Exception {
        UserInfo me = signedIn("Ann");
        JsonObject bob = other("Bob");
        RoomApi.of(server).userBlackOf(me.getUid()).add(bob.get("uid").getAsInt());
        // ARouter starts the activity, idle() lets the launch run, and next(null) takes the
        // started screen.
        ARouter.getInstance().build("/chatroom/blacklist").withInt("role", 2).navigation();
        idle();
        BlacklistActivity black = next(null);
        TextView count = black.findViewById(R.id.tv_num);
        assertEquals("共有1人", count.getText().toString());
        RecyclerView list = black.findViewById(R.id.chatroom_rv_blacklist_list);
        assertEquals("Bob", ((TextView) Rooms.row(list, 0).findViewById(R.id.nickNameTv)).getText().toString());
        Rooms.row(list, 0).findViewById(R.id.remove_item).performClick();
        Rooms.tapInDialog(black, R.id.ensure_dialog);
        // After the removal is confirmed, the server's list for Ann is empty and the count label
        // reads 0.
        assertTrue(RoomApi.of(server).userBlackOf(me.getUid()).isEmpty());
        assertEquals("共有0人", count.getText().toString());
    }
}
