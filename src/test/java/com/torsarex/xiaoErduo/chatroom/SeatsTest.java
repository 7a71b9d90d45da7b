package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity;

import org.junit.Test;

import apiserver.RoomApi;

public class SeatsTest extends AppTest {

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent);
        }
    }

    @Test
    public void explore() throws Exception {
        UserInfo me = signedIn("Host");
        JsonObject room = RoomApi.of(server).newRoom(server.store.users.get((int) me.getUid()), "Room One", "");
        ARouter.getInstance().build("/chatroom/beforejoin").withString("chatRoomId", room.get("id").getAsString()).navigation();
        idle();
        Activity before = next(null);
        advance(3000);
        Activity roomScreen = next(before);
        advance(3000);
        System.out.println("== " + roomScreen);
        dump(roomScreen.getWindow().getDecorView(), "  ");
        assertEquals(ChatRoomActivity.class, roomScreen.getClass());
    }
}
