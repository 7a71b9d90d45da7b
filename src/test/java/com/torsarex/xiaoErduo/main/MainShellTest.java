/*
 * Starts the app with a signed-in user and checks the main shell. The checks cover bottom tabs
 * switching fragments, an admin broadcast that refreshes the start-up ads, and incoming IM
 * messages. Those messages raise the unread badge, and admin messages with a type also raise
 * notifications that open the matching message list. The shown helper tells which fragment is
 * visible; sendTo delivers a P2P text to the signed-in user through the IM hub, so it needs main()
 * to have run first.
 */
package com.torsarex.xiaoErduo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.DbApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.AD_A;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.HomeBangdanFragment;
import com.torsarex.xiaoErduo.message.mvp.activities.NotifyMessageActivity;
import com.torsarex.xiaoErduo.message.mvp.activities.OrderMessageActivity;
import com.torsarex.xiaoErduo.message.mvp.fragments.MessageFragment;
import com.torsarex.xiaoErduo.mvp.activities.AppMainActivity;
import com.torsarex.xiaoErduo.mvp.fragments.MainFragment;
import com.torsarex.xiaoErduo.mvp.fragments.NewMineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The main shell, reached from the start with a signed-in user. */
public class MainShellTest extends AppTest {
    /**
     * Set by main(); sendTo reads its uid.
     */
    private UserInfo me;

    private AppMainActivity main() throws Exception {
        me = signedIn("Ann");
        return fromStart();
    }

    /**
     * Returns the last visible fragment in the manager's order, or null if none is visible.
     */
    static Fragment shown(AppMainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown = f;
            }
        }
        return shown;
    }

    private void sendTo(String from, String text, Integer type) {
        // The message is addressed to the signed-in user's uid; the sender is given to send
        // separately.
        IMMessage m = MessageBuilder.createTextMessage(String.valueOf(me.getUid()), SessionTypeEnum.P2P, text);
        if (type != null) {
            // The remote extension's type marks admin messages, e.g. 301 or 941 below; plain chats
            // carry none.
            m.setRemoteExtension(Collections.singletonMap("type", (Object) type));
        }
        // The idle after each send lets the app's main-thread handlers run before the caller
        // checks.
        assertEquals(NIMHub.OK, NIMHub.get().send(from, m));
        idle();
    }

    @Test
    public void startOpensTheMainShellAndItsTabsSwitch() throws Exception {
        AppMainActivity main = main();
        assertTrue(shown(main) instanceof MainFragment);
        main.findViewById(R.id.findradio).performClick();
        waitForIo();
        assertTrue(shown(main) instanceof HomeBangdanFragment);
        main.findViewById(R.id.messageradio).performClick();
        waitForIo();
        assertTrue(shown(main) instanceof MessageFragment);
        main.findViewById(R.id.mineradio).performClick();
        waitForIo();
        assertTrue(shown(main) instanceof NewMineFragment);
        main.findViewById(R.id.indexradio).performClick();
        idle();
        assertTrue(shown(main) instanceof MainFragment);
    }

    @Test
    public void adminBroadcastOneRefreshesTheStartUpAds() throws Exception {
        main();
        // Advert 5 is added on the server only; the app's local table holds it only after the
        // refresh.
        server.core.adverts.add(new Gson().fromJson("{id:5,deliveaddress:1,title:'周年庆',start_time:0,end_time:4102444800}", JsonObject.class));
        // An admin broadcast of "1" makes the app fetch the adverts again, and until polls the
        // local database until id 5 appears.
        assertEquals(NIMHub.OK, NIMHub.get().broadcast("admin", "1"));
        until(() -> DbApiProxy.getInstance().loadById(AD_A.class, 5) != null);
    }

    @Test
    public void unreadChatsShowOnTheBadgeAndAdminMessagesRaiseNotifications() throws Exception {
        AppMainActivity main = main();
        TextView badge = main.findViewById(R.id.unredCountTv);
        assertEquals(View.GONE, badge.getVisibility());
        main.findViewById(R.id.messageradio).performClick();
        idle();
        sendTo("20001", "hi", null);
        sendTo("20002", "hello", null);
        // Two chats from two senders make the badge read 2.
        assertEquals("2", badge.getText().toString());

        // Admin messages of types 301 and 941 each post one notification and also count as unread:
        // 2 + 2 = 4 on the badge.
        sendTo("admin", "您的订单已完成", 301);
        sendTo("admin", "审核已通过", 941);
        List<Notification> posted = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, posted.size());
        assertEquals("4", badge.getText().toString());
        // Each notification's content intent is fired, and its text decides the expected screen.
        // 审核已通过 (941) opens NotifyMessageActivity and the order message (301) opens
        // OrderMessageActivity, whose list must show that same text once laid out.
        for (Notification n : posted) {
            String text = String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
            n.contentIntent.send();
            Activity list = next(null);
            assertEquals("审核已通过".equals(text) ? NotifyMessageActivity.class : OrderMessageActivity.class, list.getClass());
            assertNotNull(find(laidOut(list.findViewById(R.id.rv_admin_messages)), text));
        }
    }
}
