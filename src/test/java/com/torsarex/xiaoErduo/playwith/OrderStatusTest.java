package com.torsarex.xiaoErduo.playwith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.user.webview.activity.X5WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apiserver.PlayApi;

/** Jobs 9 to 13 of the play-with area: the order panel of a 1:1 chat and its actions by state and role. */
public class OrderStatusTest extends AppTest {
    private ActivityController<AppCompatActivity> chat;
    private Fragment panel;

    /** Ann's listing, and Bo's order on it; the test is signed in as the player (Ann) or the customer (Bo). */
    private JsonObject order(boolean asPlayer) throws Exception {
        signedIn("Ann");
        JsonObject l = MyServiceTest.published(PlayApi.PASSED);
        int bo = asPlayer ? server.store.newUser(newMobile(), "Bo", 1).get("uid").getAsInt() : signedIn("Bo").getUid();
        return PlayApi.get().placeOrder(bo, l.get("id").getAsInt(), 2);
    }

    /** A chat screen with the peer, holding the order panel that "/play/orderstatus" gives for that peer. */
    private void openChat(JsonObject order, boolean asPlayer) {
        String peer = order.get(asPlayer ? "uid" : "to_uid").getAsString();
        chat = Robolectric.buildActivity(AppCompatActivity.class).setup();
        panel = (Fragment) ARouter.getInstance().build("/play/orderstatus").withString("sessionId", peer).navigation();
        chat.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        waitForIo();
    }

    private String shown(int id) {
        return ((TextView) panel.getView().findViewById(id)).getText().toString();
    }

    private List<String> buttons() {
        List<String> out = new ArrayList<>();
        ViewGroup op = panel.getView().findViewById(R.id.oplayout);
        for (int i = 0; i < op.getChildCount(); i++) out.add(((TextView) op.getChildAt(i)).getText().toString());
        return out;
    }

    private void tap(String button) {
        ViewGroup op = panel.getView().findViewById(R.id.oplayout);
        for (int i = 0; i < op.getChildCount(); i++) {
            if (((TextView) op.getChildAt(i)).getText().toString().equals(button)) op.getChildAt(i).performClick();
        }
        waitForIo();
    }

    /** The web page the panel opened, seen and left again (the chat comes back to the front). */
    private String webPage() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), next.getComponent().getClassName());
        chat.pause().stop().restart().start().resume();
        waitForIo();
        return next.getStringExtra("url");
    }

    @Test
    public void playerSeesTheOrderAndAcceptsIt() throws Exception {
        JsonObject o = order(true);
        openChat(o, true);
        assertEquals("王者荣耀", shown(R.id.projectTv));
        assertEquals("10局", shown(R.id.projectPriceTv));
        assertEquals("x2", shown(R.id.projectNumTv));
        assertEquals(List.of("取消接单", "确认接单"), buttons());

        tap("取消接单");
        assertTrue(webPage().endsWith("/main/ordercancel/index.html?type=android&h5=true&orderId=" + o.get("id").getAsInt()));

        tap("确认接单");
        assertEquals(PlayApi.DOING, o.get("status").getAsInt());
        assertEquals(List.of(), buttons());
    }

    @Test
    public void customerCancelsAWaitingOrder() throws Exception {
        JsonObject o = order(false);
        openChat(o, false);
        assertEquals(List.of("取消订单"), buttons());
        tap("取消订单");
        assertEquals(PlayApi.CANCELLED, o.get("status").getAsInt());
        assertEquals(List.of(), buttons());
    }

    @Test
    public void customerCompletesAndRates() throws Exception {
        JsonObject o = order(false);
        o.addProperty("status", PlayApi.SERVICE_DONE);
        openChat(o, false);
        tap("完成订单");
        assertEquals(PlayApi.TO_RATE, o.get("status").getAsInt());
        String evaluate = "/main/orderevaluate/index.html?type=android&orderId=" + o.get("id").getAsInt();
        assertTrue(webPage().endsWith(evaluate));
        assertEquals(List.of("评价"), buttons());
        tap("评价");
        assertTrue(webPage().endsWith(evaluate));
    }

    @Test
    public void customerWithdrawsAnAppeal() throws Exception {
        JsonObject o = order(false);
        o.addProperty("status", PlayApi.SERVICE_DONE);
        PlayApi.get().appeal(o.get("id").getAsInt());
        openChat(o, false);
        tap("取消申诉");
        assertEquals(PlayApi.SERVICE_DONE, o.get("status").getAsInt());
        assertEquals(List.of("完成订单"), buttons());
    }

    /** The panel follows the order when the peer's order notices arrive in the chat. */
    @Test
    public void orderNoticeFromThePeerReloadsThePanel() throws Exception {
        JsonObject o = order(true);
        openChat(o, true);
        o.addProperty("status", PlayApi.CANCELLED);
        IMMessage notice = MessageBuilder.createTextMessage(o.get("to_uid").getAsString(), SessionTypeEnum.P2P, "订单已取消");
        notice.setRemoteExtension(Collections.singletonMap("type", (Object) 302));
        assertEquals(NIMHub.OK, NIMHub.get().send(o.get("uid").getAsString(), notice));
        waitForIo();
        assertEquals(List.of(), buttons());
    }
}
