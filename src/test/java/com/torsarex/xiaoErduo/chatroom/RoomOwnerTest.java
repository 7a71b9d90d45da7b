/*
 * Tests owner-only paths in a room the device user created. The first is leaving through the
 * confirm dialog: cancel keeps the screen, while confirm removes the owner from the server's
 * online list, finishes the screen and clears the current room id. The second is adding a manager:
 * another user is put into the room on the server first, so the add screen lists them as a
 * candidate, and picking them makes them a manager.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.AddManagerActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;

import org.junit.Test;

import apiserver.RoomApi;

/** The owner's room menu: leaving the room through the owner's confirm dialog, and adding a manager. */
public class RoomOwnerTest extends AppTest {

    @Test
    public void ownerConfirmsTheCloseDialogAndLeaves() throws Exception {
        UserInfo me = signedIn("Ann");
        int id = Rooms.create(me, "Ann's room", null).get("id").getAsInt();
        ChatRoomActivity room = Rooms.enter(id);
        assertTrue(RoomApi.of(server).onlineIn(id).contains(me.getUid()));
        room.findViewById(R.id.close_chatRoom).performClick();
        // Cancel must leave the screen running. The second click reopens the dialog for the
        // confirm path.
        Rooms.tapInDialog(room, R.id.cancel_dialog);
        assertFalse(room.isFinishing());
        room.findViewById(R.id.close_chatRoom).performClick();
        Rooms.tapInDialog(room, R.id.ensure_dialog);
        assertFalse(RoomApi.of(server).onlineIn(id).contains(me.getUid()));
        assertTrue(room.isFinishing());
        assertEquals("", ChatRoomMsgConstant.currentChatRoomId);
    }

    @Test
    public void ownerAddsAManagerFromTheManagersScreen() throws Exception {
        UserInfo me = signedIn("Ann");
        int id = Rooms.create(me, "Ann's room", null).get("id").getAsInt();
        int bob = server.store.newUser(newMobile(), "Bob", 1).get("uid").getAsInt();
        // The add screen is expected to list this user as its first row.
        RoomApi.of(server).putIn(id, bob);
        ChatRoomActivity room = Rooms.enter(id);
        room.findViewById(R.id.ll_admin).performClick();
        Activity managers = next(room);
        managers.findViewById(R.id.tv_right).performClick();
        AddManagerActivity add = next(managers);
        TextView hint = add.findViewById(R.id.tv_hint);
        // The hint reports managers set and places left, 0 and 10 before and 1 and 9 after one is
        // added, so the limit traced here is 10.
        assertEquals("已设置0位管理员, 还可以设置10位", hint.getText().toString());
        RecyclerView list = add.findViewById(R.id.chatroom_rv_blacklist_list);
        View row = Rooms.row(list, 0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.nickNameTv)).getText().toString());
        row.findViewById(R.id.remove_item).performClick();
        waitForIo();
        // Role 1 on the server marks the new manager. The added user also drops off the candidate
        // list, which is left empty.
        assertEquals(1, RoomApi.of(server).roleOf(id, bob));
        assertEquals("已设置1位管理员, 还可以设置9位", hint.getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
