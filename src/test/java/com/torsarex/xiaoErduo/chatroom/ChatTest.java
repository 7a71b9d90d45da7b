package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomLookFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The room's chat: a text and a look (emoji) that show in the chat list, and an empty message refused. */
public class ChatTest extends InRoom {

    private List<ChatRoomMessage> sent() {
        return NIMHub.get().roomMessages(easeId());
    }

    private void say(ChatRoomActivity screen, String text) {
        screen.findViewById(R.id.sendmsgRadio).performClick();
        idle();
        ((EditText) screen.findViewById(R.id.edittextview)).setText(text);
        screen.findViewById(R.id.tv_send_message).performClick();
        waitForIo();
    }

    @Test
    public void textAndLookShowInTheChatList() throws Exception {
        roomOfOther("Olga");
        UserInfo me = signedIn("Ann");
        ChatRoomActivity screen = Rooms.enter(roomId);
        int before = sent().size();

        say(screen, "   ");
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, sent().size());

        Thread.sleep(5000);
        say(screen, "hello all");
        ChatRoomMessage text = sent().get(sent().size() - 1);
        assertEquals("hello all", text.getContent());
        assertEquals(String.valueOf(me.getUid()), text.getRemoteExtension().get("uid"));
        assertTrue(chat(screen), chat(screen).contains("hello all"));

        tapSeat(screen, 1);
        screen.findViewById(R.id.lookRadio).performClick();
        idle();
        tapText(screen, ChatRoomLookFragment.class, R.id.look_rc, "开心");
        ChatRoomMessage look = sent().get(sent().size() - 1);
        assertEquals("look/1.gif", look.getRemoteExtension().get("image"));
        assertEquals(View.VISIBLE, seatRow(screen, 1).findViewById(R.id.iv_mick_face).getVisibility());
    }
}
