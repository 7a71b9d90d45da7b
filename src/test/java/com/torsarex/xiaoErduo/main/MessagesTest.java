/*
 * Signs in, starts the app and sends two P2P texts to the user from IM account 30001, named Bob.
 * The messages tab should then list Bob's conversation with the later text, and a tap on it should
 * start the P2P chat screen. HomeTest.tap does the scrolling and clicking.
 */
package com.torsarex.xiaoErduo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.mvp.activities.AppMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The messages tab lists the recent conversations and opens a chat to reply. */
public class MessagesTest extends AppTest {

    @Test
    public void messagesTabListsConversationsAndOpensOne() throws Exception {
        UserInfo me = signedIn("Ann");
        AppMainActivity main = fromStart();
        // Account 30001 is named before the messages arrive, so the list shows "Bob" for it.
        NIMHub.get().updateUser("30001", "Bob", null, null);
        for (String text : new String[]{"在吗", "一起开黑"}) {
            NIMHub.get().send("30001", MessageBuilder.createTextMessage(String.valueOf(me.getUid()), SessionTypeEnum.P2P, text));
        }
        main.findViewById(R.id.messageradio).performClick();
        waitForIo();
        View list = main.findViewById(R.id.rv_message_contacts);
        assertNotNull(find(list, "Bob"));
        // Only the later text 一起开黑 is checked, since the row shows the conversation's last
        // message.
        assertNotNull(find(list, "一起开黑"));

        HomeTest.tap(list, "Bob");
        assertEquals(P2PMessageActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
