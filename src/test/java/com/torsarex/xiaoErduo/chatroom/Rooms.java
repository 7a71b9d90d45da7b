package com.torsarex.xiaoErduo.chatroom;

import static com.torsarex.xiaoErduo.AppTest.idle;
import static com.torsarex.xiaoErduo.AppTest.laidOut;
import static com.torsarex.xiaoErduo.AppTest.next;
import static com.torsarex.xiaoErduo.AppTest.waitForIo;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomJoinBeforeActivity;
import com.torsarex.xiaoErduo.chatroom.weight.PasswordInputView;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import apiserver.RoomApi;

/**
 * Rooms for tests of the chat-room screens: a room made on the server as its owner makes it, and the way
 * the app enters it (route /chatroom/beforejoin, the room check, the password, then /chatroom/main).
 * Call after AppTest.signedIn(...), which signs the device's user (and its IM client) in.
 */
public final class Rooms {
    private Rooms() {
    }

    /** A room owned by this user on the stand-in server (password null or "" for an open room); its stored record. */
    public static JsonObject create(UserInfo owner, String title, String password) throws Exception {
        ApiServer server = ApiServer.start();
        synchronized (server.store) {
            return RoomApi.of(server).newRoom(server.store.users.get(owner.getUid()), title, password);
        }
    }

    /** Enters the room as the signed-in user, from the room's entry route, and hands back the room screen. */
    public static ChatRoomActivity enter(int roomId) throws Exception {
        return enter(roomId, null);
    }

    /**
     * Enters the room, typing the password where the app asks for one. Returns the room screen, or null when
     * the app refused entry (the entry screen then finishes).
     */
    public static ChatRoomActivity enter(int roomId, String password) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        bindMusicService();
        ARouter.getInstance().build("/chatroom/beforejoin").withString("chatRoomId", String.valueOf(roomId)).navigation();
        idle();
        ChatRoomJoinBeforeActivity before = next(null);
        if (password != null) {
            for (Fragment f : before.getSupportFragmentManager().getFragments()) {
                PasswordInputView pwd = f.getView() == null ? null : f.getView().findViewById(R.id.pwd);
                if (pwd != null && pwd.isShown()) {
                    pwd.setText(password);
                }
            }
            waitForIo();
        }
        if (shadowOf(before).peekNextStartedActivity() == null) {
            return null;
        }
        return next(before);
    }

    /** The host's part of bindService: Android creates the music service and hands its binder to the caller. */
    public static AgoraMusicPlayerService bindMusicService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgoraMusicPlayerService.class);
        AgoraMusicPlayerService service = Robolectric.buildService(AgoraMusicPlayerService.class, intent).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, intent.getComponent(), service.onBind(intent));
        return service;
    }

    /** Lays a list out, as a phone screen shows it, and hands back the row view at a position. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps a view in the dialog that the screen shows (NiceDialog and other dialog fragments). */
    public static void tapInDialog(FragmentActivity screen, int viewId) throws Exception {
        idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                View v = ((DialogFragment) f).getDialog().findViewById(viewId);
                if (v != null) {
                    v.performClick();
                    waitForIo();
                    return;
                }
            }
        }
        throw new AssertionError("no dialog shows that view");
    }
}
