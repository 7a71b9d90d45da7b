/*
 * Tests the signed-in user's listing screen and its action sheet against PlayApi's listings.
 * published() creates a listing through the app's own HTTP service, then takes the stored
 * JsonObject from the server and sets its audit state; OrderStatusTest and PublishTest reuse it.
 * The assertions on that object after clicks show the server updates the very object the test
 * holds. So tests can also set fields such as stop_order on it directly and reopen the list to
 * have the screen load the new state.
 */
package com.torsarex.xiaoErduo.playwith;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.playwith.mvp.activities.MyServiceActivity;
import com.torsarex.xiaoErduo.playwith.mvp.activities.PlayEditChooseDialog;
import com.torsarex.xiaoErduo.playwith.mvp.activities.PlayEditPriceDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import apiserver.PlayApi;

/** My listings, start/stop, and a listing's action sheet. */
public class MyServiceTest extends AppTest {

    /** A listing the signed-in user published earlier (王者荣耀, 上分 by the 局 at the first tier), as the audit left it. */
    static JsonObject published(int audit) {
        // Goes through the app's HTTP stack so the listing is stored as a real publish would store
        // it; blockingFirst waits for the reply so the listing exists before it is looked up.
        HttpApiProxy.getInstance().create(IPlayService.class)
                .publishPlay(11, 101, 201, 301, "1,3", "带你上王者", "covers/a.jpg", "").blockingFirst();
        // The loop leaves l at the last listing the map iterates, which is taken as the one just
        // published.
        JsonObject l = null;
        for (JsonObject x : PlayApi.get().listings.values()) {
            l = x;
        }
        // Sets the audit result straight on the server's object, standing in for the audit step.
        l.addProperty("is_audit", audit);
        return l;
    }

    @Test
    public void myListingsShowTheirAuditState() throws Exception {
        signedIn("Ann");
        MyServiceActivity empty = open("/playwith/service/list");
        // With no listings the no-data view is shown instead of rows.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.fragment_peach_nodata).getVisibility());

        // Published in this order, the rows show the auditing listing first and the passed one
        // second, so the first offers no start button but its audit state.
        published(PlayApi.AUDITING);
        published(PlayApi.PASSED);
        MyServiceActivity list = open("/playwith/service/list");
        // laidOut lays the list out so getChildAt returns bound rows.
        RecyclerView rv = laidOut(list.findViewById(R.id.my_play_recyclerview));
        assertEquals(2, rv.getAdapter().getItemCount());
        View first = rv.getChildAt(0), second = rv.getChildAt(1);
        assertEquals("王者荣耀", text(first, R.id.item_title));
        assertEquals("10钻石", text(first, R.id.item_price));
        assertEquals("审核中", text(first, R.id.item_operate));
        assertEquals("开始接单", text(second, R.id.item_operate));
    }

    @Test
    public void startAndStopTakingOrders() throws Exception {
        signedIn("Ann");
        JsonObject l = published(PlayApi.PASSED);
        MyServiceActivity list = open("/playwith/service/list");
        RecyclerView rv = list.findViewById(R.id.my_play_recyclerview);

        // A passed listing starts with orders stopped; the first tap sets stop_order to 0 and the
        // button flips to the stop label, the second tap sets it back to 1.
        laidOut(rv).getChildAt(0).findViewById(R.id.item_operate).performClick();
        waitForIo();
        assertEquals(0, l.get("stop_order").getAsInt());
        // The list is laid out again because the row is rebound after the server replies.
        assertEquals("停止接单", text(laidOut(rv).getChildAt(0), R.id.item_operate));

        laidOut(rv).getChildAt(0).findViewById(R.id.item_operate).performClick();
        waitForIo();
        assertEquals(1, l.get("stop_order").getAsInt());
        assertEquals("开始接单", text(laidOut(rv).getChildAt(0), R.id.item_operate));
    }

    /** Row tap -> action sheet; the price tier (only when orders are stopped, only tiers earned), then delete. */
    @Test
    public void actionSheetChangesThePriceTierAndDeletes() throws Exception {
        UserInfo ann = signedIn("Ann");
        JsonObject l = published(PlayApi.PASSED);
        // Two finished orders by a separate customer give the listing an order count of 2, which
        // unlocks the second price tier but not the third.
        int customer = server.store.newUser(newMobile(), "Bo", 2).get("uid").getAsInt();
        for (int i = 0; i < 2; i++) {
            PlayApi.get().placeOrder(customer, l.get("id").getAsInt(), 1).addProperty("status", PlayApi.FINISHED);
        }
        // With stop_order 0 the listing is taking orders, and the price entry only shows a toast
        // and opens nothing.
        l.addProperty("stop_order", 0);
        MyServiceActivity list = open("/playwith/service/list");
        laidOut(list.findViewById(R.id.my_play_recyclerview)).getChildAt(0).findViewById(R.id.item_normal_root).performClick();
        PlayEditChooseDialog sheet = next(list);
        sheet.findViewById(R.id.popup_price).performClick();
        assertEquals("请停止接单", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(sheet).getNextStartedActivity() == null);

        l.addProperty("stop_order", 1);
        // Reopening the list loads the listing with stop_order now 1, so the price entry opens the
        // tier dialog.
        list = open("/playwith/service/list");
        laidOut(list.findViewById(R.id.my_play_recyclerview)).getChildAt(0).findViewById(R.id.item_normal_root).performClick();
        sheet = next(list);
        sheet.findViewById(R.id.popup_price).performClick();
        PlayEditPriceDialog prices = next(sheet);
        RecyclerView tiers = laidOut(prices.findViewById(R.id.popu_recyclerview));
        // Three tiers are listed; tapping the third shows how many orders it needs, and the second
        // one is chosen and confirmed, giving tier id 302.
        assertEquals(3, tiers.getAdapter().getItemCount());
        tiers.getChildAt(2).performClick();
        assertEquals("需要接单10次", ShadowToast.getTextOfLatestToast());
        tiers.getChildAt(1).performClick();
        prices.findViewById(R.id.popu_ok).performClick();
        waitForIo();
        assertEquals(302, l.get("adder_service_price_id").getAsInt());
        // Closes the tier dialog, then the sheet, innermost first, so the list is back on top and
        // reloaded.
        returnTo(sheet, prices);
        returnTo(list, sheet);
        View row = laidOut(list.findViewById(R.id.my_play_recyclerview)).getChildAt(0);
        assertEquals("20钻石", text(row, R.id.item_price));
        // The row shows the second tier's price and the count of the two finished orders.
        assertEquals("接单 2次", text(row, R.id.item_order));

        row.findViewById(R.id.item_normal_root).performClick();
        sheet = next(list);
        sheet.findViewById(R.id.popup_delete).performClick();
        waitForIo();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Delete removes the listing from the server, so the reloaded list falls back to the
        // no-data view.
        assertFalse(PlayApi.get().listings.containsKey(l.get("id").getAsInt()));
        returnTo(list, sheet);
        assertEquals(View.VISIBLE, list.findViewById(R.id.fragment_peach_nodata).getVisibility());
    }
}
