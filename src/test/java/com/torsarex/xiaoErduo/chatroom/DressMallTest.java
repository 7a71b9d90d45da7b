/*
 * Tests the dress-up mall screen against the test server. Each test signs a user in, sets that
 * user's diamond balance on the server's record through account, opens the mall by its route and
 * drives the item button through the confirm dialog. The first test follows buying and then
 * wearing. The second shows that a short balance leads to the recharge screen instead of a
 * purchase.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.DressUpMallActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.RechargeDiamondMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import apiserver.RoomApi;

/** The dress-up mall: buying with diamonds, wearing what I own, and a balance too low. */
public class DressMallTest extends AppTest {

    /**
     * Returns the server's own JSON record for the user, so later reads of "diamonds" see what the
     * app's purchase changed on the server.
     */
    private JsonObject account(UserInfo me, double diamonds) {
        JsonObject u = server.store.users.get(me.getUid());
        RoomApi.of(server).setDiamonds(u, diamonds);
        return u;
    }

    @Test
    public void boughtMountIsPaidAndWorn() throws Exception {
        UserInfo me = signedIn("Ann");
        JsonObject u = account(me, 100);
        DressUpMallActivity mall = open("/chatroom/dressmall");
        TextView button = mall.findViewById(R.id.tv_dressMall);
        assertEquals("购买", button.getText().toString());
        button.performClick();
        Rooms.tapInDialog(mall, R.id.ensure_dialog);
        // A starting balance of 100 that ends at 70 means the item was charged 30. Once the item
        // is owned, the same button's label turns from buy to dress-up.
        assertEquals(70, u.get("diamonds").getAsDouble(), 0);
        assertEquals("装扮", button.getText().toString());
        button.performClick();
        // Wearing goes through a server request, so the label reads as worn only after the IO has
        // finished.
        waitForIo();
        assertEquals("已装扮", button.getText().toString());
        assertEquals(1, RoomApi.of(server).wearing(me.getUid(), 2));
    }

    @Test
    public void aBalanceTooLowLeadsToRechargeAndBuysNothing() throws Exception {
        UserInfo me = signedIn("Ann");
        JsonObject u = account(me, 10);
        DressUpMallActivity mall = open("/chatroom/dressmall");
        TextView button = mall.findViewById(R.id.tv_dressMall);
        button.performClick();
        Rooms.tapInDialog(mall, R.id.ensure_dialog);
        // With only 10 diamonds, confirming starts the recharge activity. Neither the button label
        // nor the server balance changes.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("购买", button.getText().toString());
        assertEquals(10, u.get("diamonds").getAsDouble(), 0);
        assertEquals(RechargeDiamondMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
