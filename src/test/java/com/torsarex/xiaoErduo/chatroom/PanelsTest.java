/*
 * Robolectric tests that drive a room screen, entered as a guest, and check its top panel and its
 * bottom bar's panels. Each test first sets up the server state it needs through the inherited
 * helpers: the room, notice properties and other members. It then signs the device user in, enters
 * with Rooms.enter and clicks views. Before each assertion it drains the main looper with idle()
 * or lets background calls finish with waitForIo(). The shown helper decides whether a fragment is
 * really on screen, because a fragment can report itself visible while a parent panel is hidden.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ShowgameActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomNoMicNoMFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomPanelLookWholeFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomPanelSendMsgFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomSettingFragment;
import com.torsarex.xiaoErduo.sdks.agore.AgoreManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The room's top panel (follow, share, online count, notice) and the bottom bar's panels. */
public class PanelsTest extends InRoom {

    /**
     * A fragment counts as shown only when it is visible itself and no fragment in its parent
     * chain is hidden, since isVisible alone can stay true inside a hidden parent. Returns true as
     * soon as any instance of the class qualifies, and false when there is none.
     */
    private static boolean shown(ChatRoomActivity screen, Class<? extends Fragment> cls) {
        for (Fragment f : fragments(screen.getSupportFragmentManager(), cls)) {
            boolean on = f.isVisible();
            for (Fragment p = f.getParentFragment(); p != null; p = p.getParentFragment()) {
                on &= !p.isHidden();
            }
            if (on) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void topPanelFollowShareOnlineCountAndNotice() throws Exception {
        roomOfOther("Olga");
        // The room record is changed under the store's lock, the same lock Rooms.create holds
        // while writing room records.
        synchronized (server.store) {
            room.addProperty("intro", "Sing one song each");
            room.addProperty("intro_title", "Rules");
        }
        member("Bob");
        signedIn("Ann");
        ChatRoomActivity screen = Rooms.enter(roomId);
        assertEquals("在线 2", ((TextView) screen.findViewById(R.id.chatRoomIdTv)).getText().toString());

        // The same view toggles the follow state: the first click follows and the second
        // unfollows. Each state is checked by the latest toast once its request has finished.
        screen.findViewById(R.id.atten_topPanel).performClick();
        waitForIo();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.atten_topPanel).performClick();
        waitForIo();
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.share_topPanel).performClick();
        idle();
        Rooms.tapInDialog(screen, R.id.ll_wx);
        Intent share = shadowOf(screen).getNextStartedActivity();
        // The share may arrive wrapped in a chooser that carries the real intent in EXTRA_INTENT.
        // Either way its text must contain the room id as a chatroom_id parameter, and the text is
        // the assertion message, so a failure prints it.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT) != null ? share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains("chatroom_id=" + roomId));

        screen.findViewById(R.id.ll_notice).performClick();
        // The notice screen started from the room must show the intro text stored on the room
        // before entering.
        Activity notice = next(screen);
        assertEquals(ShowgameActivity.class, notice.getClass());
        assertTrue(texts(notice.getWindow().getDecorView()).contains("Sing one song each"));
    }

    @Test
    public void bottomBarOpensItsPanels() throws Exception {
        roomOfOther("Olga");
        signedIn("Ann");
        ChatRoomActivity screen = Rooms.enter(roomId);

        screen.findViewById(R.id.moreRadio).performClick();
        idle();
        assertTrue(shown(screen, ChatRoomNoMicNoMFragment.class));
        // Opening the look panel must hide the more panel opened just before, so only one bottom
        // panel is on screen at a time.
        screen.findViewById(R.id.lookRadio).performClick();
        idle();
        assertTrue(shown(screen, ChatRoomPanelLookWholeFragment.class));
        assertFalse(shown(screen, ChatRoomNoMicNoMFragment.class));
        screen.findViewById(R.id.sendmsgRadio).performClick();
        idle();
        assertTrue(shown(screen, ChatRoomPanelSendMsgFragment.class));

        screen.findViewById(R.id.more).performClick();
        idle();
        assertTrue(shown(screen, ChatRoomSettingFragment.class));

        // The mute toggle acts on the AgoreManager singleton, whose flag is read straight after
        // each click without idling.
        screen.findViewById(R.id.muteRadio).performClick();
        assertTrue(AgoreManager.getInstance(RuntimeEnvironment.getApplication()).isMuteAll());
        screen.findViewById(R.id.muteRadio).performClick();
        assertFalse(AgoreManager.getInstance(RuntimeEnvironment.getApplication()).isMuteAll());
    }
}
