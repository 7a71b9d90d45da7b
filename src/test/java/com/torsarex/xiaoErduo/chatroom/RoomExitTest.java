/*
 * Tests how the app leaves a room against the user's will and how it handles IM room messages,
 * with the device user in a room owned by another account. The host's device is played by entering
 * the IM room as the host, calling the server's kick endpoint as the host and sending the kick
 * event as the host. The app must then finish the room screen and drop out of both the IM room and
 * the server's online list. Sign-out by the IM service and a look message from a seated member are
 * driven through NIMHub the same way, then checked on screen.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.custom.GifAttachment;
import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.event.LookEvent;
import com.torsarex.xiaoErduo.user.mvp.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.RoomApi;

/** Leaving a room against one's will (kicked from the room, signed out by the IM service), and the room's IM messages. */
public class RoomExitTest extends InRoom {

    /**
     * Finds the account among the IM room's members and reports its online flag. An account that
     * is not listed counts as not in the room.
     */
    private boolean inImRoom(String account) {
        for (ChatRoomMember m : NIMHub.get().roomMembers(easeId())) {
            if (m.getAccount().equals(account)) {
                return m.isOnline();
            }
        }
        return false;
    }

    @Test
    public void kickedOutMemberLeavesTheRoom() throws Exception {
        roomOfOther("Olga");
        JsonObject olga = server.store.users.get(room.get("chatroom_uid").getAsInt());
        UserInfo me = signedIn("Ann");
        ChatRoomActivity screen = Rooms.enter(roomId);
        assertTrue(inImRoom(String.valueOf(me.getUid())));

        // the host's device kicks Ann out and tells the room
        NIMHub.get().enterRoom(easeId(), olga.get("uid").getAsString(), "Olga", null, null);
        // A 200 here only shows the server accepted the kick. The client-side checks that follow
        // come after the kick event is sent too.
        assertEquals(200, call(olga, "POST", "/api/chatroom/" + roomId + "/member/kick?uid=" + me.getUid()));
        sendAs(olga, EventUtil.createKickMemberEvent(String.valueOf(me.getUid()), "Ann", String.valueOf(roomId), easeId()), null);

        assertEquals("你被踢出聊天室", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertFalse(inImRoom(String.valueOf(me.getUid())));
        assertFalse(RoomApi.of(server).onlineIn(roomId).contains((int) me.getUid()));
    }

    /** The IM service signs the account out elsewhere; the app's kick-out path ends at the login screen. */
    @Test
    public void signedOutByTheImServiceGoesToTheLoginScreen() throws Exception {
        roomOfOther("Olga");
        UserInfo me = signedIn("Ann");
        Rooms.enter(roomId);

        // After the IM client signs the account out, the app must have cleared its signed-in user
        // and shown an alert. That alert's negative button must lead to the login screen.
        NIMHub.get().kick(String.valueOf(me.getUid()));
        idle();
        assertNull(userService().getUser());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(LoginActivity.class, next(null).getClass());
    }

    /** Another member's look message reaches the room observer the app registered and shows on the sender's seat. */
    @Test
    public void anotherMembersLookShowsOnTheirSeat() throws Exception {
        roomOfOther("Olga");
        JsonObject bob = member("Bob");
        // The member takes seat position 4 on the server before the device user enters, so the
        // room screen loads with that member on seat 4.
        assertEquals(200, call(bob, "POST", "/api/chatroom/" + roomId + "/member/wheat/on?position=4&uid=0"));
        signedIn("Ann");
        ChatRoomActivity screen = Rooms.enter(roomId);

        GifAttachment gif = new GifAttachment();
        gif.setGifUrl("look/7.gif");
        gif.setGifId(7);
        // A custom GIF message carries the look event in its remote extension. The event's uid and
        // nickname tie the message to the sender's seat and to the chat line.
        ChatRoomMessage his = ChatRoomMessageBuilder.createChatRoomCustomMessage(easeId(), gif);
        LookEvent look = new LookEvent("3", "look/3.gif");
        look.uid = bob.get("uid").getAsString();
        look.from_nickname = "Bob";
        his.setRemoteExtension(look.map());
        NIMHub.get().send(look.uid, his);
        waitForIo();
        // The face image on seat 4 must turn visible. The chat text, used as the next assertion's
        // message, must name the sender.
        assertEquals(android.view.View.VISIBLE, seatRow(screen, 4).findViewById(R.id.iv_mick_face).getVisibility());
        assertTrue(chat(screen), chat(screen).contains("Bob"));
    }
}
