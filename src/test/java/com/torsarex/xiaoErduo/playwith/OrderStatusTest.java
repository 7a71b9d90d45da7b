/*
 * Exercises the order panel in the one-to-one chat: which buttons its oplayout holds for each
 * order state and role, how a tap changes the order in PlayApi, and which web page it opens. Each
 * test publishes a listing with MyServiceTest.published, places an order through PlayApi, and
 * opens the chat from the peer's profile. The order's "uid" is the customer and "to_uid" the
 * player, so each side opens the chat with the other's id. Changes made outside this device's
 * panel, such as a decline or the player's accept, are awaited with until(), since the chat learns
 * of them only from server notices.
 */
package com.torsarex.xiaoErduo.playwith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.mvp.activities.UserInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apiserver.PlayApi;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The order panel of the 1:1 chat, its actions by state and role, and the order notices. */
public class OrderStatusTest extends AppTest {

    /** Ann's listing, and Bo's order on it; the device is signed in as the player (Ann) or the customer (Bo). */
    private JsonObject order(boolean asPlayer) throws Exception {
        // The player signs in first so the listing is published under the player's account.
        signedIn("Ann");
        JsonObject l = MyServiceTest.published(PlayApi.PASSED);
        // As player, the customer only exists in the store and the device stays signed in as the
        // player; as customer, signing in as the customer replaces the session.
        int bo = asPlayer ? server.store.newUser(newMobile(), "Bo", 1).get("uid").getAsInt() : signedIn("Bo").getUid();
        // An order of 2 units on that listing, which the panel later shows as "x2".
        return PlayApi.get().placeOrder(bo, l.get("id").getAsInt(), 2);
    }

    /** The chat with the peer, opened from the peer's profile ("send message"). */
    private static P2PMessageActivity chat(JsonElement peer) throws Exception {
        // The profile is opened by route with the peer's uid as a string; idle() lets the
        // navigation start it.
        ARouter.getInstance().build("/app/userinfo").withString("uid", peer.getAsString()).navigation();
        idle();
        UserInfoActivity profile = next(null);
        profile.findViewById(R.id.send_msg).performClick();
        return next(null);
    }

    /**
     * Labels come back in child order, so comparing with List.of checks both which actions are
     * offered and their order; an empty list means no action.
     */
    private static List<String> buttons(Activity chat) {
        List<String> out = new ArrayList<>();
        ViewGroup op = chat.findViewById(R.id.oplayout);
        for (int i = 0; i < op.getChildCount(); i++) {
            out.add(((TextView) op.getChildAt(i)).getText().toString());
        }
        return out;
    }

    private static void tap(Activity chat, String button) {
        find(chat.findViewById(R.id.oplayout), button).performClick();
        // The tap may send a request, so IO is drained before the order or panel is checked.
        waitForIo();
    }

    /** The address of the web page the panel opened. */
    private static String webPage() {
        // Takes the next started activity from the application's queue; each call uses up one
        // start, so two pages need two calls.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
    }

    /** The player's chat with a customer is open when the customer orders: the order shows, and the player accepts it. */
    @Test
    public void playerSeesANewOrderInTheChatAndAcceptsIt() throws Exception {
        signedIn("Ann");
        JsonObject l = MyServiceTest.published(PlayApi.PASSED);
        JsonObject bo = server.store.newUser(newMobile(), "Bo", 1);
        // The chat is open before the order exists, so the panel must fill from the server's
        // notice, which until() waits for.
        P2PMessageActivity chat = chat(bo.get("uid"));
        JsonObject o = PlayApi.get().placeOrder(bo.get("uid").getAsInt(), l.get("id").getAsInt(), 2);
        until(() -> buttons(chat).equals(List.of("取消接单", "确认接单")));
        assertEquals("王者荣耀", text(chat, R.id.projectTv));
        // "10局" is the first tier's label and "x2" the ordered count.
        assertEquals("10局", text(chat, R.id.projectPriceTv));
        assertEquals("x2", text(chat, R.id.projectNumTv));

        tap(chat, "确认接单");
        assertEquals(PlayApi.DOING, o.get("status").getAsInt());
        // After accepting, the player's panel offers no further actions.
        assertEquals(List.of(), buttons(chat));
    }

    @Test
    public void playerDeclinesOnTheWebPage() throws Exception {
        JsonObject o = order(true);
        P2PMessageActivity chat = chat(o.get("uid"));
        tap(chat, "取消接单");
        // Declining is done on a web page given the order id; the server-side decline below stands
        // in for that page finishing.
        assertTrue(webPage().endsWith("/main/ordercancel/index.html?type=android&h5=true&orderId=" + o.get("id").getAsInt()));
        PlayApi.get().decline(o.get("id").getAsInt());
        until(() -> buttons(chat).isEmpty());
    }

    @Test
    public void customerCancelsAWaitingOrder() throws Exception {
        JsonObject o = order(false);
        P2PMessageActivity chat = chat(o.get("to_uid"));
        assertEquals(List.of("取消订单"), buttons(chat));
        tap(chat, "取消订单");
        // A waiting order is cancelled straight from the panel, with no web page.
        assertEquals(PlayApi.CANCELLED, o.get("status").getAsInt());
        assertEquals(List.of(), buttons(chat));
    }

    @Test
    public void customerCompletesAndRates() throws Exception {
        JsonObject o = order(false);
        // Set on the server before the chat opens, so the panel offers completing the order.
        o.addProperty("status", PlayApi.SERVICE_DONE);
        P2PMessageActivity chat = chat(o.get("to_uid"));
        tap(chat, "完成订单");
        assertEquals(PlayApi.TO_RATE, o.get("status").getAsInt());
        String evaluate = "/main/orderevaluate/index.html?type=android&orderId=" + o.get("id").getAsInt();
        // Completing opens the rating page, and the 评价 button later opens the same address.
        assertTrue(webPage().endsWith(evaluate));
        until(() -> buttons(chat).equals(List.of("评价")));
        tap(chat, "评价");
        assertTrue(webPage().endsWith(evaluate));
    }

    @Test
    public void customerWithdrawsAnAppeal() throws Exception {
        JsonObject o = order(false);
        o.addProperty("status", PlayApi.SERVICE_DONE);
        // The appeal is filed on the server before the chat opens; withdrawing it returns the
        // order to SERVICE_DONE and the complete button again.
        PlayApi.get().appeal(o.get("id").getAsInt());
        P2PMessageActivity chat = chat(o.get("to_uid"));
        tap(chat, "取消申诉");
        assertEquals(PlayApi.SERVICE_DONE, o.get("status").getAsInt());
        assertEquals(List.of("完成订单"), buttons(chat));
    }

    /** The player accepts on the player's own device; the customer's chat, already open, follows the server's notice. */
    @Test
    public void customersOpenChatShowsThePlayersAccept() throws Exception {
        JsonObject o = order(false);
        P2PMessageActivity chat = chat(o.get("to_uid"));
        assertEquals(List.of("取消订单"), buttons(chat));
        // The player's token makes the request below count as the player's accept from another
        // device.
        String annsToken = server.store.users.get(o.get("to_uid").getAsInt()).get("auth_token").getAsString();
        // Posts to the test server as the player's device would; close() releases the response,
        // and until() then waits for the notice to clear the customer's panel.
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:8080/api/adder/order/" + o.get("id").getAsInt() + "/receive")
                .header("token", annsToken).post(new FormBody.Builder().add("test", "0").build()).build()).execute().close();
        until(() -> buttons(chat).isEmpty());
    }
}
