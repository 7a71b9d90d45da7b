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

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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

    /** A request that another member's device makes to the server; answers the reply's HTTP code. */
    protected int call(JsonObject user, String method, String path) throws Exception {
        String token;
        synchronized (server.store) {
            token = user.has("auth_token") ? user.get("auth_token").getAsString() : server.store.signIn(user).get("auth_token").getAsString();
        }
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url("http://127.0.0.1:" + apiserver.ApiServer.PORT + path).header("token", token);
        if (method.equals("POST")) {
            b.post(okhttp3.RequestBody.create(null, new byte[0]));
        }
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(b.build()).execute()) {
            return r.code();
        }
    }

    protected String easeId() {
        return room.get("easemob_chatroom_id").getAsString();
    }

    protected RoomInsideApi inside() {
        return RoomInsideApi.of(server);
    }

    /** A room message that another member's device sends, its app event (text events: with a text) in its extension. */
    protected void sendAs(JsonObject from, BaseEvent event, String text) {
        ChatRoomMessage m = text == null ? ChatRoomMessageBuilder.createChatRoomCustomMessage(easeId(), null)
                : ChatRoomMessageBuilder.createChatRoomTextMessage(easeId(), text);
        event.uid = from.get("uid").getAsString();
        event.from_nickname = from.get("nickname").getAsString();
        event.sex = from.get("sex").getAsString();
        event.is_host = "0";
        m.setRemoteExtension(event.map());
        NIMHub.get().send(event.uid, m);
        waitForIo();
    }

    /** Every fragment of the screen, child fragments too, of a class; the visible ones first. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> java.util.List<T> fragments(android.support.v4.app.FragmentManager fm, Class<T> cls) {
        java.util.List<T> out = new java.util.ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                out.add(f.isVisible() ? 0 : out.size(), (T) f);
            }
            out.addAll(fragments(f.getChildFragmentManager(), cls));
        }
        return out;
    }

    /** Taps the first row showing this text in a list inside a fragment of the screen (of any page). */
    protected static void tapText(ChatRoomActivity screen, Class<? extends Fragment> cls, int listId, String text) {
        for (Fragment f : fragments(screen.getSupportFragmentManager(), cls)) {
            RecyclerView list = f.getView() == null ? null : f.getView().findViewById(listId);
            for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                View row = Rooms.row(list, i);
                if (row != null && texts(row).contains(text)) {
                    row.performClick();
                    waitForIo();
                    return;
                }
            }
        }
        throw new AssertionError("no row shows " + text + " in " + cls.getSimpleName());
    }

    protected static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** The texts of the room's chat list, a row a line. */
    protected static String chat(ChatRoomActivity screen) {
        RecyclerView list = screen.findViewById(R.id.chatRecycler);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            b.append(texts(Rooms.row(list, i))).append("\n");
        }
        return b.toString();
    }

    protected static MicksFragment seats(ChatRoomActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof MicksFragment) {
                    return (MicksFragment) c;
                }
            }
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
        ChatRoomTopPanelFragment.chatRoomLookBeans = null;
        com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant.currentChatRoomId = null;
        com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant.currentChatRoomEaseId = null;
        com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant.isInChatRoom = false;
        com.torsarex.xiaoErduo.user.message.ChatRoomUtil.currentRoom(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
