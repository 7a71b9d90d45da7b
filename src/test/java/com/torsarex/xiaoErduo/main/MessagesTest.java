package com.torsarex.xiaoErduo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.mvp.activities.AppMainActivity;
import com.torsarex.xiaoErduo.mvp.activities.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 26: the messages tab lists the recent conversations with their unread counts and opens a chat. */
public class MessagesTest extends AppTest {

    @Test
    public void messagesTabListsConversationsAndOpensOne() throws Exception {
        UserInfo me = signedIn("Ann");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        advance(7000);
        AppMainActivity main = next(index);
        NIMHub.get().updateUser("30001", "Bob", null, null);
        for (String text : new String[]{"在吗", "一起开黑"}) {
            NIMHub.get().send("30001", MessageBuilder.createTextMessage(String.valueOf(me.getUid()), SessionTypeEnum.P2P, text));
        }
        main.findViewById(R.id.messageradio).performClick();
        waitForIo();
        View list = main.findViewById(R.id.rv_message_contacts);
        assertNotNull(HomeTest.text(list, "Bob"));
        assertNotNull(HomeTest.text(list, "一起开黑"));
        assertEquals("2", ((android.widget.TextView) main.findViewById(R.id.unredCountTv)).getText().toString());

        HomeTest.tap(list, "Bob");
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals(View.GONE, main.findViewById(R.id.unredCountTv).getVisibility());
    }
}
