/*
 * Each test signs in, enters a room with Rooms.enter and then acts on the screen. It taps its
 * views, posts EventBus events or sends messages as other members. It checks the outcome through
 * the room's messages as NIMHub records them (sent), through the chat text, through the screens
 * the app starts, or through the web view's state. The send checks compare counts taken before and
 * after, or read the last recorded message as the one just sent.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomLookFragment;
import com.torsarex.xiaoErduo.mvp.activities.wallet.RechargeDiamondMainActivity;
import com.torsarex.xiaoErduo.user.message.EventType;
import com.torsarex.xiaoErduo.user.message.event.MemberJoinEvent;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.message.event.TextEvent;
import com.torsarex.xiaoErduo.user.webview.activity.ChatRoomWebFragment;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.MainApi;

/**
 * The room's chat: a text and a look (emoji) that show in the chat list, an empty message refused, the owner's
 * welcome to a member who came in, activity banners and the room's web page.
 */
public class ChatTest extends InRoom {

    private List<ChatRoomMessage> sent() {
        return NIMHub.get().roomMessages(easeId());
    }

    /**
     * The send-mode radio is tapped first so the text field and send button are in use. waitForIo
     * lets the send's background work come back to the main looper before the caller checks
     * anything.
     */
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
        // The count taken here is how the blank-message check shows that nothing was recorded.
        int before = sent().size();

        // Three spaces count as empty content: a toast is shown and no message is added.
        say(screen, "   ");
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, sent().size());

        // This is a real five-second wait on the wall clock; the looper's clock isn't moved by it.
        Thread.sleep(5000);
        say(screen, "hello all");
        ChatRoomMessage text = sent().get(sent().size() - 1);
        assertEquals("hello all", text.getContent());
        // The sender's uid travels in the message's remote extension as a string.
        assertEquals(String.valueOf(me.getUid()), text.getRemoteExtension().get("uid"));
        // The chat text is the assertion message, so a failure shows what the list actually held.
        assertTrue(chat(screen), chat(screen).contains("hello all"));

        // Seat 1 is tapped before the look is picked, and the face image checked below is on that
        // seat's row.
        tapSeat(screen, 1);
        screen.findViewById(R.id.lookRadio).performClick();
        idle();
        tapText(screen, ChatRoomLookFragment.class, R.id.look_rc, "开心");
        ChatRoomMessage look = sent().get(sent().size() - 1);
        assertEquals("look/1.gif", look.getRemoteExtension().get("image"));
        assertEquals(View.VISIBLE, seatRow(screen, 1).findViewById(R.id.iv_mick_face).getVisibility());
    }

    @Test
    public void aRoomNoticeWithoutExtensionKeepsTheChatGoing() throws Exception {
        roomOfOther("Olga");
        signedIn("Ann");
        ChatRoomActivity screen = Rooms.enter(roomId);
        JsonObject bob = member("Bob");
        // The role-update notice carries a null extension. The text Bob sends next must still
        // reach the chat list, which shows the notice didn't stop message handling.
        NIMHub.get().send(bob.get("uid").getAsString(), new ChatRoomMessage(easeId(), MsgTypeEnum.notification, null,
                new NotificationAttachment(NotificationType.ChatRoomMyRoomRoleUpdated)));
        sendAs(bob, new TextEvent(), "hello from Bob");
        assertTrue(chat(screen), chat(screen).contains("hello from Bob"));
    }

    @Test
    public void publishedActivityBannersOpenTheirTargets() throws Exception {
        roomOfOther("Olga");
        // Each fragment is wrapped as delivery 13 and category 1. Type 1 is expected to open the
        // recharge screen and type 4 its address, in this order, matching children 0 and 1 below.
        for (String b : new String[]{"type:1", "type:4,address:'http://127.0.0.1:8080/h5/box.html'"}) {
            MainApi.of(server).banners.add(new Gson().fromJson("{" + b + ",delivery:13,banner_category:1}", JsonObject.class));
        }
        signedIn("Ann");
        ViewGroup icons = Rooms.enter(roomId).findViewById(R.id.ll_chatroom_activity_container);
        assertEquals(2, icons.getChildCount());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        icons.getChildAt(0).performClick();
        assertEquals(RechargeDiamondMainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        icons.getChildAt(1).performClick();
        assertEquals("http://127.0.0.1:8080/h5/box.html", app.getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void theOwnerWelcomesAMemberWhoCameIn() throws Exception {
        UserInfo me = signedIn("Ann");
        // Here the signed-in user creates the room and so owns it, unlike the other tests, which
        // enter a room made by someone else.
        setRoom(Rooms.create(me, "Ann's room", null));
        ChatRoomActivity screen = Rooms.enter(roomId);
        sendAs(member("Bob"), new MemberJoinEvent(), null);
        RecyclerView list = screen.findViewById(R.id.chatRecycler);
        // The join notice is expected as the last row of the chat list, which is where the welcome
        // button is looked for.
        View welcome = Rooms.row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.tv_Welcome);
        assertEquals(View.VISIBLE, welcome.getVisibility());
        welcome.performClick();
        waitForIo();
        assertEquals(String.valueOf(EventType.WELCOME_MESSAGE), sent().get(sent().size() - 1).getRemoteExtension().get("type"));
    }

    @Test
    public void aLinkFromTheRoomsWebPageToAnotherSiteOpensInTheBrowser() throws Exception {
        roomOfOther("Olga");
        signedIn("Ann");
        ChatRoomActivity screen = Rooms.enter(roomId);
        // Kind 3 is the event that this test expects to add the room's web fragment; idle lets the
        // fragment attach before it is looked up.
        EventBus.getDefault().post(new ShowFragmentEvent(3, "http://127.0.0.1:8080/h5/box.html", "活动"));
        idle();
        WebView view = fragments(screen.getSupportFragmentManager(), ChatRoomWebFragment.class).get(0).getView().findViewById(R.id.webview);
        // True means the page consumed the link. The web view stays on the box page and a VIEW
        // intent for the outside address is started instead.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://shop.example/item"));
        assertEquals("http://127.0.0.1:8080/h5/box.html", shadowOf(view).getLastLoadedUrl());
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://shop.example/item", browser.getDataString());
    }
}
