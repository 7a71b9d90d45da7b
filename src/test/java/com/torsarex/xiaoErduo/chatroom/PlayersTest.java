/*
 * Tests the player list screen for one game. Three accounts each publish a listing for the game
 * through the app's play service, their listings are marked as passed on the server, and a fourth
 * account opens the list. Only listings still taking orders should appear, the popup's filter
 * should narrow them, and tapping a row should start the player's screen with the uid as a string
 * extra.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.playwith.IPlayService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import apiserver.PlayApi;

/** The players of a game (/chatroom/seen): the listings taking orders, filtered, each opening its player. */
public class PlayersTest extends AppTest {

    /** A player's passed listing of 王者荣耀 (上分 by the 局), taking orders or stopped; the player's uid. */
    private int player(String nick, int sex, int stopped) throws Exception {
        UserInfo u = signedIn(nick);
        // The sex is written onto the server's user record after sign-in, where the list's filter
        // can later find it.
        server.store.users.get(u.getUid()).addProperty("sex", sex);
        // blockingFirst waits for the publish call, made as the account just signed in, so the new
        // listing belongs to that account. Game id 11 is the same type the list route opens with.
        HttpApiProxy.getInstance().create(IPlayService.class).publishPlay(11, 101, 201, 301, "1", "带你上分", "covers/a.jpg", "").blockingFirst();
        JsonObject l = null;
        // l ends as the last listing the map yields, which is taken to be the one just published.
        for (JsonObject x : PlayApi.get().listings.values()) {
            l = x;
        }
        l.addProperty("is_audit", PlayApi.PASSED);
        l.addProperty("stop_order", stopped);
        return u.getUid();
    }

    @Test
    public void playersTakingOrdersFilteredBySexOpenTheirProfile() throws Exception {
        // Of three listings, Bob (sex 1) and Cat (sex 2) take orders and Dan (sex 2) has stopped,
        // so the unfiltered list holds 2 rows.
        player("Bob", 1, 0);
        int cat = player("Cat", 2, 0);
        player("Dan", 2, 1);
        signedIn("Ann");
        ARouter.getInstance().build("/chatroom/seen").withInt("type", 11).withString("title", "王者荣耀").navigation();
        idle();
        Activity seen = next(null);
        RecyclerView list = seen.findViewById(R.id.seen_cyc);
        assertEquals(2, list.getAdapter().getItemCount());

        seen.findViewById(R.id.sec_view).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Applying the popup's third option with its confirm button leaves one row, Cat, the only
        // sex-2 player still taking orders.
        pop.findViewById(R.id.sec_radio_three).performClick();
        pop.findViewById(R.id.sec_btn).performClick();
        waitForIo();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Cat", text(Rooms.row(list, 0), R.id.item_piazza_title));
        tapRow(list, 0);
        assertEquals(String.valueOf(cat), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("uid"));
    }
}
