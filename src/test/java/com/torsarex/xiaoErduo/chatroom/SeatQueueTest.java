/*
 * Drives hold-mic mode end to end. Ann's request for seat 3 is posted straight to the test server,
 * then the host enters the room, opens the more menu, reaches the member-management list and
 * approves the request through a confirm popup. The private shown helper finds the settings entry
 * among visible views only. The assertions check both sides: the server's seat and queue state
 * through inside(), and the refreshed row label and seat name on screen.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Hold-mic mode: a member asks for a seat and the host lets them up from the member-management screen. */
public class SeatQueueTest extends InRoom {

    /**
     * Depth-first search from v for the first view that has the given id and is actually shown. A
     * hidden view with that id is skipped, but its children are still searched. Returns null when
     * nothing matches. The loop tests instanceof before it casts, so a leaf view ends the loop at
     * once.
     */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void hostLetsAnApplicantUpFromMemberManagement() throws Exception {
        UserInfo me = signedIn("Olga");
        setRoom(Rooms.create(me, "Olga's room", ""));
        // The room object belongs to the server store, so it is changed while holding the store's
        // lock; wheat_mode 1 switches the room to hold-mic mode.
        synchronized (server.store) {
            room.addProperty("wheat_mode", 1);
        }
        JsonObject ann = member("Ann");
        int annUid = ann.get("uid").getAsInt();
        // Ann's device: her tap on seat 3 asks for it
        assertEquals(200, call(ann, "POST", "/api/chatroom/" + roomId + "/member/wheat/embraconWheat?position=3&uid=0"));

        ChatRoomActivity screen = Rooms.enter(roomId);
        assertEquals("someone waits for a seat", View.VISIBLE, screen.findViewById(R.id.view_chatroom_manager_notify).getVisibility());
        screen.findViewById(R.id.moreRadio).performClick();
        idle();
        shown(screen.getWindow().getDecorView(), R.id.settingBox).performClick();
        idle();
        Activity manager = next(null);
        RecyclerView list = manager.findViewById(R.id.recyvlerView);
        // Scans rows from the top until one row's texts contain "Ann". The loop has no upper
        // bound, so it relies on Ann being listed.
        int annRow = 0;
        while (!texts(Rooms.row(list, annRow)).contains("Ann")) {
            annRow++;
        }
        TextView mic = Rooms.row(list, annRow).findViewById(R.id.micTv);
        assertEquals("允许上麦", mic.getText().toString());
        mic.performClick();
        // Approving takes two taps: the mic label opens a popup window, and its confirm button
        // commits the approval. waitForIo lets the server call and the list refresh finish before
        // the checks.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_confirm).performClick();
        waitForIo();

        // Approval seats Ann on the position she asked for (3) and clears her queue entry. The row
        // is looked up again at the same list position, where the label now reads "下麦".
        assertEquals(3, inside().seatOf(roomId, annUid));
        assertNull(inside().queued(roomId, annUid));
        assertEquals("下麦", ((TextView) Rooms.row(list, annRow).findViewById(R.id.micTv)).getText().toString());
        assertEquals("Ann", seatName(screen, 3));
    }
}
