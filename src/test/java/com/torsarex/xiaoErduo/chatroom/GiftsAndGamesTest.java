package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomGiftFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomLookFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatroomDashangFragment;

import org.junit.Test;

import java.util.List;

import apiserver.RoomApi;
import apiserver.WalletApi;

/** Gifts to a seat, the room's mini games and the lucky box. */
public class GiftsAndGamesTest extends InRoom {

    private JsonObject me(UserInfo u) {
        return server.store.users.get((int) u.getUid());
    }

    private ChatRoomMessage lastSent() {
        List<ChatRoomMessage> all = NIMHub.get().roomMessages(easeId());
        return all.get(all.size() - 1);
    }

    @Test
    public void giftToASeatLowersTheBalanceAndShows() throws Exception {
        roomOfOther("Olga");
        UserInfo ann = signedIn("Ann");
        RoomApi.of(server).setDiamonds(me(ann), 100);
        JsonObject bob = member("Bob");
        assertEquals(200, call(bob, "POST", "/api/chatroom/" + roomId + "/member/wheat/on?position=1&uid=0"));
        ChatRoomActivity screen = Rooms.enter(roomId);
        assertEquals("Bob", seatName(screen, 1));

        screen.findViewById(R.id.giftRadio).performClick();
        waitForIo();
        tapText(screen, ChatroomDashangFragment.class, R.id.recycler, "Bob");
        tapText(screen, ChatRoomGiftFragment.class, R.id.gridView, "玫瑰");
        screen.findViewById(R.id.dashangTv).performClick();
        waitForIo();

        assertEquals(90, WalletApi.diamonds(me(ann)), 0.001);
        assertEquals(10, inside().charmOf(roomId, bob.get("uid").getAsInt()));
        assertTrue(((TextView) screen.findViewById(R.id.yueTv)).getText().toString().contains("90"));
        assertEquals("1011", String.valueOf(lastSent().getRemoteExtension().get("type")));
        assertTrue(chat(screen), chat(screen).contains("玫瑰"));
    }

    @Test
    public void diceGameOnASeatAndTheLuckyBox() throws Exception {
        roomOfOther("Olga");
        UserInfo ann = signedIn("Ann");
        RoomApi.of(server).setDiamonds(me(ann), 100);
        ChatRoomActivity screen = Rooms.enter(roomId);
        tapSeat(screen, 1);
        inside().appointed.put(ann.getUid() + "/3", "5");
        screen.findViewById(R.id.lookRadio).performClick();
        idle();
        tapText(screen, ChatRoomLookFragment.class, R.id.look_rc, "骰子");
        ChatRoomMessage dice = lastSent();
        assertEquals("1097", String.valueOf(dice.getRemoteExtension().get("type")));
        assertEquals("5", dice.getRemoteExtension().get("game_data"));
        assertNotNull(dice.getRemoteExtension().get("signStr"));
        assertEquals(View.VISIBLE, seatRow(screen, 1).findViewById(R.id.iv_mick_face).getVisibility());

        screen.findViewById(R.id.banner_chat).performClick();
        waitForIo();
        Thread.sleep(1000);
        screen.findViewById(R.id.rl_oneOpen).performClick();
        waitForIo();
        assertEquals(80, WalletApi.diamonds(me(ann)), 0.001);
        int inBag = 0;
        for (int gift = 1; gift <= 4; gift++) inBag += inside().bagCount((int) ann.getUid(), gift);
        assertEquals(1, inBag);
    }
}
