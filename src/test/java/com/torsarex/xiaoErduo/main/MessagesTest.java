package com.torsarex.xiaoErduo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.mvp.activities.AppMainActivity;
import com.torsarex.xiaoErduo.mvp.activities.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 26: the messages tab lists the recent conversations with their unread counts and opens a chat to reply. */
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

        // the reply shows in Bob's recent contacts with one unread message
        Activity session = Robolectric.buildActivity(P2PMessageActivity.class, chat).setup().get();
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) session.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        ((EditText) bar.getChildAt(0)).setText("来了");
        bar.getChildAt(1).performClick();
        idle();
        RecentContact mine = NIMHub.get().recentContacts("30001").get(0);
        assertEquals(String.valueOf(me.getUid()), mine.getContactId());
        assertEquals(1, mine.getUnreadCount());
    }
}
