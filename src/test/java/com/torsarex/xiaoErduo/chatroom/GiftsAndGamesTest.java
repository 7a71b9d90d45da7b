/*
 * Tests run inside a room owned by another account, with the other members acting through the
 * server and the IM hub. The gift test seats Bob by his own request, then Ann sends a gift to his
 * seat; it checks her balance, his charm, the sent IM message and the chat line. Other tests cover
 * the dice game with a server-fixed outcome, opening the lucky box with and without diamonds, and
 * the main screen starting GiftService, which stores a downloaded animation row and file.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.torsarex.xiaoErduo.base.frames.database.DbApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.DownloadGift;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomGiftFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomLookFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomPanelLGroupLookFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatroomDashangFragment;
import com.torsarex.xiaoErduo.chatroom.service.GiftService;
import com.torsarex.xiaoErduo.mvp.activities.wallet.RechargeDiamondMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import apiserver.RoomApi;
import apiserver.WalletApi;

/** Gifts to a seat, the room's mini games, the lucky box, and the gift animations the main screen fetches. */
public class GiftsAndGamesTest extends InRoom {

    /**
     * Looks up the server record by the uid cast to int, so wallet reads see the live balance.
     */
    private JsonObject me(UserInfo u) {
        return server.store.users.get((int) u.getUid());
    }

    /** The last message of that app event type sent in the room. */
    private ChatRoomMessage lastSent(int type) {
        List<ChatRoomMessage> all = NIMHub.get().roomMessages(easeId());
        for (int i = all.size() - 1; i >= 0; i--) {
            Object t = all.get(i).getRemoteExtension() == null ? null : all.get(i).getRemoteExtension().get("type");
            if (String.valueOf(type).equals(String.valueOf(t))) {
                return all.get(i);
            }
        }
        throw new AssertionError("no message of type " + type);
    }

    @Test
    public void giftToASeatLowersTheBalanceAndShows() throws Exception {
        roomOfOther("Olga");
        UserInfo ann = signedIn("Ann");
        RoomApi.of(server).setDiamonds(me(ann), 100);
        JsonObject bob = member("Bob");
        // Bob takes seat 1 through his own server request, which must answer HTTP 200.
        assertEquals(200, call(bob, "POST", "/api/chatroom/" + roomId + "/member/wheat/on?position=1&uid=0"));
        ChatRoomActivity screen = Rooms.enter(roomId);
        // Bob's name appears at adapter index 1, the first seat after the host's.
        assertEquals("Bob", seatName(screen, 1));

        screen.findViewById(R.id.giftRadio).performClick();
        waitForIo();
        // The seat target "1麦" is picked in the reward panel and the gift "玫瑰" in the gift grid
        // before the send button is tapped.
        tapText(screen, ChatroomDashangFragment.class, R.id.recycler, "1麦");
        tapText(screen, ChatRoomGiftFragment.class, R.id.gridView, "玫瑰");
        screen.findViewById(R.id.dashangTv).performClick();
        waitForIo();

        // The balance going from 100 to 90 means the rose costs 10, and Bob's charm in the room is
        // expected to rise by the same 10. The balance label must show 90, and the type 1011
        // message must name Bob as to_uid.
        assertEquals(90, WalletApi.diamonds(me(ann)), 0.001);
        assertEquals(10, inside().charmOf(roomId, bob.get("uid").getAsInt()));
        assertTrue(((TextView) screen.findViewById(R.id.yueTv)).getText().toString().contains("90"));
        assertEquals(bob.get("uid").getAsString(), lastSent(1011).getRemoteExtension().get("to_uid"));
        assertTrue(chat(screen), chat(screen).contains("Bob X1"));
    }

    @Test
    public void diceGameOnASeatAndTheLuckyBox() throws Exception {
        roomOfOther("Olga");
        UserInfo ann = signedIn("Ann");
        RoomApi.of(server).setDiamonds(me(ann), 100);
        ChatRoomActivity screen = Rooms.enter(roomId);
        // Seat 1 is tapped first; the face icon on that seat's row is checked after the dice.
        tapSeat(screen, 1);
        // Fixes the server's outcome for this user under key "3" to "5". The dice message must
        // then carry "5" as game_data, along with a signStr.
        inside().appointed.put(ann.getUid() + "/3", "5");
        screen.findViewById(R.id.lookRadio).performClick();
        idle();
        ViewPager groups = fragments(screen.getSupportFragmentManager(), ChatRoomPanelLGroupLookFragment.class).get(0).getView().findViewById(R.id.viewpager);
        // The dice is on the last page of the look groups, so the pager moves there before its row
        // can be tapped.
        groups.setCurrentItem(groups.getAdapter().getCount() - 1);
        idle();
        tapText(screen, ChatRoomLookFragment.class, R.id.look_rc, "骰子");
        ChatRoomMessage dice = lastSent(1097);
        assertEquals("5", dice.getRemoteExtension().get("game_data"));
        assertNotNull(dice.getRemoteExtension().get("signStr"));
        assertEquals(View.VISIBLE, seatRow(screen, 1).findViewById(R.id.iv_mick_face).getVisibility());

        // The banner opens the lucky box, and a one-second sleep comes before the open tap. One
        // opening takes the balance from 100 to 80, and exactly one item must appear in the bag,
        // summed over gift ids 1 to 4.
        screen.findViewById(R.id.banner_chat).performClick();
        waitForIo();
        Thread.sleep(1000);
        screen.findViewById(R.id.rl_oneOpen).performClick();
        waitForIo();
        assertEquals(80, WalletApi.diamonds(me(ann)), 0.001);
        int inBag = 0;
        for (int gift = 1; gift <= 4; gift++) {
            inBag += inside().bagCount((int) ann.getUid(), gift);
        }
        assertEquals(1, inBag);
    }

    @Test
    public void luckyBoxWithTooFewDiamondsOffersARecharge() throws Exception {
        roomOfOther("Olga");
        signedIn("Ann");
        ChatRoomActivity screen = Rooms.enter(roomId);
        screen.findViewById(R.id.banner_chat).performClick();
        waitForIo();
        Thread.sleep(1000);
        screen.findViewById(R.id.rl_oneOpen).performClick();
        waitForIo();
        // With no balance set by the test, the open tap is refused with a dialog. Its recharge row
        // must start the recharge activity.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        refused.findViewById(R.id.rl_recharge).performClick();
        idle();
        assertEquals(RechargeDiamondMainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMainScreenFetchesTheGiftAnimations() throws Exception {
        signedIn("Ann");
        fromStart();
        // After fromStart, started services are popped off Robolectric's record until the
        // GiftService intent turns up.
        Intent start;
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!start.getComponent().getClassName().equals(GiftService.class.getName()));
        // Robolectric only records the service start, so the test builds and runs the service
        // itself with the captured intent. It then polls until gift row 4 is in the database and
        // checks that its local path is a real file.
        Robolectric.buildService(GiftService.class, start).create().startCommand(0, 1);
        until(() -> DbApiProxy.getInstance().loadById(DownloadGift.class, 4L) != null);
        assertTrue(new File(DbApiProxy.getInstance().loadById(DownloadGift.class, 4L).getLocalPath()).isFile());
    }
}
