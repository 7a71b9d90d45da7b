/*
 * Checks the home page inside the main shell: room lists per type tab, banners, the rank marquee,
 * guess-you-like and the float bar for the room the user is in. The helpers seed the server with
 * rooms of other users, optionally put the signed-in user into one, and start the app. tap scrolls
 * every shown RecyclerView until a view with the label appears, then clicks its nearest clickable
 * ancestor. Opened screens are checked through the extras of the next started intent rather than
 * by running them; tap and started are static so that other test classes reuse them.
 */
package com.torsarex.xiaoErduo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.HomeBangdanFragment;
import com.torsarex.xiaoErduo.mvp.activities.AppMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.MainApi;
import apiserver.RoomApi;

/** The home page's banners, room lists, the rank marquee, guess-you-like and the my-room float bar. */
public class HomeTest extends AppTest {
    /**
     * The user signed in by the latest main call; it stays null until main runs.
     */
    protected UserInfo me;

    /** From the app's start to the main shell, signed in; a room given is the one the user is in. */
    protected AppMainActivity main(JsonObject inRoom) throws Exception {
        // Sign-in and the join happen before fromStart, so the started app sees the user already
        // in the room.
        me = signedIn("Ann");
        if (inRoom != null) {
            join(me.getUid(), inRoom);
        }
        return fromStart();
    }

    /** A room of another user, of the given home type (1 to 4). */
    protected JsonObject room(String owner, String title, int type) {
        // The owner is a new user with a fresh mobile number, and the room's type is replaced by a
        // one-element array, e.g. type 2 gives [2].
        JsonObject room = RoomApi.of(server).newRoom(server.store.newUser(newMobile(), owner, 1), title, null);
        JsonArray types = new JsonArray();
        types.add(type);
        room.add("type", types);
        return room;
    }

    /** The user enters the room on the server, as its room screen does. */
    protected void join(int uid, JsonObject room) {
        RoomApi.of(server).putIn(room.get("id").getAsInt(), uid);
    }

    /** Taps the row that shows the text, scrolling lists down to it. */
    static void tap(View root, String label) {
        // First tries the views already laid out. Only if none shows the label does it scroll each
        // list item by item, idling the main looper 20 ms after each scroll so that new rows bind.
        // It stops as soon as the label is found.
        View v = find(root, label);
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            for (int i = 0; v == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                v = find(root, label);
            }
        }
        assertNotNull("no view shows " + label, v);
        // The label usually sits on a child text view, so the walk climbs parents up to the first
        // view that has a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Lets any request started by the click finish before the caller checks its result.
        waitForIo();
    }

    /**
     * Collects shown RecyclerViews depth first into found, including lists nested inside other
     * lists, and returns that same list.
     */
    private static List<RecyclerView> lists(View v, List<RecyclerView> found) {
        if (v instanceof RecyclerView && v.isShown()) {
            found.add((RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), found);
            }
        }
        return found;
    }

    static Intent started() {
        // Each call takes the next activity intent the application started, so repeated calls in
        // one test see the intents in the order they were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeListsRoomsPerTypeAndOpensOne() throws Exception {
        JsonObject radio = room("Bob", "午夜电台", 2);
        room("Cid", "周末交友", 1);
        AppMainActivity main = main(null);
        View pages = main.findViewById(R.id.content);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        // with more than two types the home page opens on the second
        assertEquals(1, tabs.getSelectedTabPosition());
        tap(pages, "午夜电台");
        // The room screen is not run; the intent's chatRoomId extra carries the room id as a
        // string.
        assertEquals(radio.get("id").getAsString(), started().getStringExtra("chatRoomId"));

        // After switching to the first tab, the test waits for I/O so the tab's list loads before
        // tapping.
        tabs.getTabAt(0).select();
        waitForIo();
        tap(pages, "周末交友");
        assertNotNull(started());
    }

    @Test
    public void publishedBannersShowAndOpenTheirTargets() throws Exception {
        JsonObject radio = room("Bob", "午夜电台", 2);
        // Each banner is built as JSON: type 2 targets a room by urlid, and type 4 a web address.
        // Both go in the top banner list with category 0.
        for (String b : new String[]{"type:2,urlid:" + radio.get("id"), "type:4,address:'http://127.0.0.1:8080/h5/week.html'"}) {
            MainApi.of(server).banners.add(new Gson().fromJson("{" + b + ",delivery:'top_banner_list',banner_category:0}", JsonObject.class));
        }
        AppMainActivity main = main(null);
        // The banner's first child holds one page per banner. Page 0 opens the room, and page 1
        // opens a web screen with the url extra.
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pages.getChildCount());
        pages.getChildAt(0).performClick();
        assertEquals(radio.get("id").getAsString(), started().getStringExtra("chatRoomId"));
        pages.getChildAt(1).performClick();
        assertEquals("http://127.0.0.1:8080/h5/week.html", started().getStringExtra("url"));
    }

    @Test
    public void rankMarqueeListsBusyRoomsAndOpensTheRankTab() throws Exception {
        JsonObject radio = room("Bob", "深夜电台", 2);
        room("Cid", "交友大厅", 1);
        // Dan joins the radio room, giving it one member online, which the marquee shows as
        // "1人在线".
        join(server.store.newUser(newMobile(), "Dan", 1).get("uid").getAsInt(), radio);
        AppMainActivity main = main(null);
        View marquee = main.findViewById(R.id.xMar);
        assertNotNull(find(marquee, "深夜电台"));
        assertNotNull(find(marquee, "1人在线"));
        marquee.performClick();
        idle();
        // Clicking the marquee must switch the shell to the rank tab, checked through
        // MainShellTest.shown.
        assertTrue(MainShellTest.shown(main) instanceof HomeBangdanFragment);
    }

    @Test
    public void guessYouLikeOpensTheRoomOrTheProfile() throws Exception {
        JsonObject radio = room("Bob", "深夜电台", 2);
        join(server.store.newUser(newMobile(), "Dan", 1).get("uid").getAsInt(), radio);
        JsonObject eve = server.store.newUser(newMobile(), "Eve", 2);
        AppMainActivity main = main(null);
        View home = main.findViewById(R.id.container);
        // Dan, who is in a room, opens that room; Eve, who is in none, opens her profile by uid.
        tap(home, "Dan");
        assertEquals(radio.get("id").getAsString(), started().getStringExtra("chatRoomId"));
        tap(home, "Eve");
        assertEquals(eve.get("uid").getAsString(), started().getStringExtra("uid"));
    }

    @Test
    public void myRoomFloatShowsTheRoomImInAndClosesIt() throws Exception {
        JsonObject radio = room("Bob", "深夜电台", 2);
        // Ann is put into the radio room before the app starts, so the float bar shows that room's
        // title and its owner's name.
        AppMainActivity main = main(radio);
        View bar = main.findViewById(R.id.floatLayout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("深夜电台", ((TextView) main.findViewById(R.id.chatRoomNameTv)).getText().toString());
        assertEquals("Bob", ((TextView) main.findViewById(R.id.chatRoomMasterTv)).getText().toString());

        // Closing calls the server, and after waitForIo the bar is gone.
        main.findViewById(R.id.closeTv).performClick();
        waitForIo();
        assertEquals(View.GONE, bar.getVisibility());
    }
}
