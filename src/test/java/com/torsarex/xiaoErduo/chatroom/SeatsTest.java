package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.MickActionDialog;

import org.junit.Test;

/** The mic seats of a room entered from its route: take, leave, lock, and the host's seat operations. */
public class SeatsTest extends InRoom {

    private static View card(ChatRoomActivity screen, int id) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MickActionDialog && f.isVisible()) return f.getView().findViewById(id);
        }
        throw new AssertionError("no user card shown");
    }

    @Test
    public void memberTakesAndLeavesAFreeSeat() throws Exception {
        roomOfOther("Olga");
        UserInfo me = signedIn("Ann");
        ChatRoomActivity screen = Rooms.enter(roomId);
        assertEquals("2号麦", seatName(screen, 2));

        tapSeat(screen, 2);
        assertEquals(2, inside().seatOf(roomId, (int) me.getUid()));
        assertEquals("Ann", seatName(screen, 2));

        tapSeat(screen, 2);
        card(screen, R.id.iv_mick_action_down1).performClick();
        waitForIo();
        assertEquals(0, inside().seatOf(roomId, (int) me.getUid()));
        assertEquals("2号麦", seatName(screen, 2));
    }
}
