package com.torsarex.xiaoErduo.chatroom;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomTopPanelFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.MicksFragment;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import apiserver.RoomApi;
import apiserver.RoomInsideApi;

/** Tests inside a room screen: the room's other members act through the server and the IM hub, as their own devices would. */
@Config(qualifiers = "w411dp-h891dp")
public abstract class InRoom extends AppTest {
    protected JsonObject room;
    protected int roomId;

    /** A room owned by a new account (not the device's user), open to everyone. */
    protected JsonObject roomOfOther(String owner) throws Exception {
        JsonObject u = account(owner);
        UserInfo o = new UserInfo();
        o.setUid(u.get("uid").getAsInt());
        return setRoom(Rooms.create(o, owner + "'s room", ""));
    }

    protected JsonObject setRoom(JsonObject r) {
        room = r;
        roomId = r.get("id").getAsInt();
        return r;
    }

    protected JsonObject account(String nick) {
        synchronized (server.store) {
            return server.store.newUser(newMobile(), nick, 2);
        }
    }

    /** Another account that came into the room on its own device: the server and the IM room know it. */
    protected JsonObject member(String nick) {
        JsonObject u = account(nick);
        RoomApi.of(server).putIn(roomId, u.get("uid").getAsInt());
        NIMHub.get().enterRoom(easeId(), u.get("uid").getAsString(), nick, null, null);
        return u;
    }

    protected String easeId() {
        return room.get("easemob_chatroom_id").getAsString();
    }

    protected RoomInsideApi inside() {
        return RoomInsideApi.of(server);
    }

    /** A room message that another member's device sends, carrying an app event in its extension. */
    protected void sendAs(JsonObject from, BaseEvent event) {
        ChatRoomMessage m = ChatRoomMessageBuilder.createChatRoomCustomMessage(easeId(), null);
        m.setRemoteExtension(event.map());
        NIMHub.get().send(from.get("uid").getAsString(), m);
        waitForIo();
    }

    protected static MicksFragment seats(ChatRoomActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof MicksFragment) return (MicksFragment) c;
        }
        throw new AssertionError("no seat grid");
    }

    /** The seat grid's row at an adapter index (0 the host's seat, then seats 1..8), laid out. */
    protected static View seatRow(ChatRoomActivity screen, int index) {
        RecyclerView grid = seats(screen).getView().findViewById(R.id.rv_chatroom_mickss);
        return Rooms.row(grid, index);
    }

    protected static String seatName(ChatRoomActivity screen, int index) {
        View row = seatRow(screen, index);
        TextView name = row.findViewById(index == 0 ? R.id.tv_mick_leader_nickname : R.id.tv_mick_uname);
        return name.getText().toString();
    }

    /** Taps a seat; the grid takes one tap a second. */
    protected static void tapSeat(ChatRoomActivity screen, int index) throws Exception {
        Thread.sleep(1000);
        View row = seatRow(screen, index);
        (index == 0 ? row.findViewById(R.id.iv_mick_leader_icon) : row).performClick();
        waitForIo();
    }

    /** The app keeps the room's state in statics and on the event bus; a new process starts without them. */
    @After
    public void endRoomProcess() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field agora = Class.forName("com.torsarex.xiaoErduo.sdks.agore.AgoreManager").getDeclaredField("instance");
        agora.setAccessible(true);
        agora.set(null, null);
        ChatRoomTopPanelFragment.chatRoomLookBeans = null;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
