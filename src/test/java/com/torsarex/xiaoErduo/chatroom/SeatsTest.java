/*
 * Exercises the mic seats of a room entered through its route: a member taking and leaving a seat,
 * a reward from a seated user's card, the host's lock, hold, mute and kick, and queuing in
 * hold-mic mode. Each test sets up users and the room on the test server, enters the room screen,
 * and taps seats or chat rows. After each step it waits for I/O, then checks both the server's
 * seat state through inside() and what the seat shows. The card helper reaches buttons on the
 * user-card dialog that these taps open.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMHub;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatroomDashangFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.MickActionDialog;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.event.TextEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.RoomApi;

/** The mic seats of a room entered from its route: take, leave, lock, and the host's seat operations. */
public class SeatsTest extends InRoom {

    /**
     * Returns the view with the given id inside the first visible MickActionDialog among the
     * activity's fragments. If no card is visible it throws an AssertionError, so a tap that
     * opened no card fails here rather than with a null view.
     */
    private static View card(ChatRoomActivity screen, int id) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MickActionDialog && f.isVisible()) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no user card shown");
    }

    @Test
    public void memberTakesAndLeavesAFreeSeat() throws Exception {
        roomOfOther("Olga");
        UserInfo me = signedIn("Ann");
        ChatRoomActivity screen = Rooms.enter(roomId);
        // An empty seat shows its number as its label, e.g. "2号麦" for seat 2; the same label must
        // come back after Ann leaves.
        assertEquals("2号麦", seatName(screen, 2));

        // In the default mode, a member's tap on a free seat seats them directly; tapping one's
        // own seat again opens the card with the leave button.
        tapSeat(screen, 2);
        assertEquals(2, inside().seatOf(roomId, (int) me.getUid()));
        assertEquals("Ann", seatName(screen, 2));

        tapSeat(screen, 2);
        card(screen, R.id.iv_mick_action_down1).performClick();
        waitForIo();
        // seatOf returns 0 once the user holds no seat.
        assertEquals(0, inside().seatOf(roomId, (int) me.getUid()));
        assertEquals("2号麦", seatName(screen, 2));
    }

    @Test
    public void rewardOnASeatedUsersCardOpensTheGiftPanel() throws Exception {
        roomOfOther("Olga");
        signedIn("Ann");
        JsonObject bob = member("Bob");
        // Bob is seated through the API rather than the UI, so Ann's tap on seat 1 opens his card;
        // the card's reward button must bring up the gift panel.
        assertEquals(200, call(bob, "POST", "/api/chatroom/" + roomId + "/member/wheat/on?position=1&uid=0"));
        ChatRoomActivity screen = Rooms.enter(roomId);
        tapSeat(screen, 1);
        card(screen, R.id.tv_mick_action_except).performClick();
        idle();
        assertTrue(fragments(screen.getSupportFragmentManager(), ChatroomDashangFragment.class).get(0).isVisible());
    }

    /** The host's own room: lock an empty seat, hold a member (seen in the chat) on a seat, gag that seat's mic, kick the member. */
    @Test
    public void hostLocksHoldsMutesAndKicks() throws Exception {
        UserInfo me = signedIn("Olga");
        setRoom(Rooms.create(me, "Olga's room", ""));
        ChatRoomActivity screen = Rooms.enter(roomId);
        JsonObject bob = member("Bob");

        tapSeat(screen, 1);
        // On an empty seat, the host's tap opens a dialog rather than a user card, and its lock
        // entry locks seat 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_lockMic).performClick();
        waitForIo();

        // Bob's chat line becomes the last row of the chat list; tapping it opens his user card,
        // where the host holds him on a seat.
        sendAs(bob, new TextEvent(), "hello");
        RecyclerView chat = screen.findViewById(R.id.chatRecycler);
        Rooms.row(chat, chat.getAdapter().getItemCount() - 1).performClick();
        waitForIo();
        card(screen, R.id.baoMaiTv).performClick();
        waitForIo();
        int bobUid = bob.get("uid").getAsInt();
        assertEquals("the locked seat 1 is passed over", 2, inside().seatOf(roomId, bobUid));
        assertEquals("Bob", seatName(screen, 2));

        tapSeat(screen, 2);
        // The shut button gags seat 2's mic, and the seat row then shows its closed-mic icon.
        card(screen, R.id.iv_mick_action_shut1).performClick();
        waitForIo();
        assertEquals(View.VISIBLE, seatRow(screen, 2).findViewById(R.id.iv_mick_close).getVisibility());

        tapSeat(screen, 2);
        card(screen, R.id.iv_kickout1).performClick();
        waitForIo();
        // The kick does two things: it removes Bob from the room's online list on the server, and
        // it frees seat 2, whose label goes back to "2号麦".
        assertFalse(RoomApi.of(server).onlineIn(roomId).contains(bobUid));
        assertEquals(0, inside().seatOf(roomId, bobUid));
        assertEquals("2号麦", seatName(screen, 2));
    }

    /** Hold-mic mode: a member's tap on a seat only asks for it; the host then holds them on it. */
    @Test
    public void inHoldModeAMemberQueuesUntilTheHostHoldsThem() throws Exception {
        roomOfOther("Olga");
        synchronized (server.store) {
            room.addProperty("wheat_mode", 1);
        }
        // The host's user record, looked up by the room's owner uid, so that the test can act as
        // the host's device.
        JsonObject olga = server.store.users.get(room.get("chatroom_uid").getAsInt());
        UserInfo me = signedIn("Ann");
        ChatRoomActivity screen = Rooms.enter(roomId);

        // In hold mode a tap only queues: a toast asks Ann to wait, queued reports the seat she
        // asked for (3), and seat 3 still shows as empty.
        tapSeat(screen, 3);
        assertEquals("申请成功,请等待管理员同意", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(3), inside().queued(roomId, (int) me.getUid()));
        assertEquals("3号麦", seatName(screen, 3));

        // the host's device: hold the applicant on the seat they asked for, and tell the room
        NIMHub.get().enterRoom(easeId(), olga.get("uid").getAsString(), "Olga", null, null);
        assertEquals(200, call(olga, "POST", "/api/chatroom/" + roomId + "/member/wheat/embraconWheat?position=3&uid=" + me.getUid()));
        // Ann's screen learns of the hold from this room event, which carries her uid, the seat as
        // the string "3" and her name.
        sendAs(olga, EventUtil.createUpMicEvent(String.valueOf(me.getUid()), "3", "Ann"), null);
        assertEquals("Ann", seatName(screen, 3));
        assertNull(inside().queued(roomId, (int) me.getUid()));
    }
}
