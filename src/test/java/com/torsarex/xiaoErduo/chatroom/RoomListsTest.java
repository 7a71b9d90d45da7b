/*
 * Tests the rank screen, opened by route for a room the device user owns, with gift records
 * written straight to the server through RoomApi.gifted. Each test opens category 0 with role 2
 * and reads the first-place header for the top amount and the list rows for the rest. The last
 * test also reads the pager's first page after moving to another page and back.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;

import org.junit.Test;

import apiserver.RoomApi;

/** The rank lists. */
public class RoomListsTest extends AppTest {

    @Test
    public void rankListsOrderGiversAndReceivers() throws Exception {
        UserInfo me = signedIn("Ann");
        int id = Rooms.create(me, "Ann's room", null).get("id").getAsInt();
        int bob = server.store.newUser(newMobile(), "Bob", 1).get("uid").getAsInt();
        int cat = server.store.newUser(newMobile(), "Cat", 2).get("uid").getAsInt();
        RoomApi rooms = RoomApi.of(server);
        // The gifts are recorded as 50 then 80, so the first place must go to the larger amount,
        // Cat with 80, not to the first one recorded.
        rooms.gifted(id, bob, me.getUid(), 50);
        rooms.gifted(id, cat, me.getUid(), 80);
        ARouter.getInstance().build("/chatroom/bangdan").withInt("category", 0).withInt("chatRoomId", id).withInt("role", 2).navigation();
        idle();
        Activity rank = next(null);
        TextView first = rank.findViewById(R.id.firstNickNameTv);
        assertEquals("Cat", first.getText().toString());
        assertEquals("80", ((TextView) rank.findViewById(R.id.firstMoneyTv)).getText().toString());
    }

    @Test
    public void aGiverWithoutASexIsListed() throws Exception {
        UserInfo me = signedIn("Ann");
        int id = Rooms.create(me, "Ann's room", null).get("id").getAsInt();
        RoomApi rooms = RoomApi.of(server);
        JsonObject giver = null;
        String[] nicks = {"Bob", "Cat", "Dan", "Eve"};
        // The amounts 90, 80, 70 and 60 for i = 0 to 3 give the four givers a fixed order, so the
        // last one created ranks fourth, at row index 3.
        for (int i = 0; i < nicks.length; i++) {
            giver = server.store.newUser(newMobile(), nicks[i], 1);
            rooms.gifted(id, giver.get("uid").getAsInt(), me.getUid(), 90 - 10 * i);
        }
        // the server's entry for the last giver carries no sex
        giver.remove("sex");
        ARouter.getInstance().build("/chatroom/bangdan").withInt("category", 0).withInt("chatRoomId", id).withInt("role", 2).navigation();
        idle();
        Activity rank = next(null);
        View fourth = Rooms.row(rank.findViewById(R.id.recyvlerView), 3);
        assertEquals("Eve", ((TextView) fourth.findViewById(R.id.nickNameTv)).getText().toString());
    }

    @Test
    public void goingBackToAnEarlierRankPageShowsItAgain() throws Exception {
        UserInfo me = signedIn("Ann");
        int id = Rooms.create(me, "Ann's room", null).get("id").getAsInt();
        int cat = server.store.newUser(newMobile(), "Cat", 2).get("uid").getAsInt();
        RoomApi.of(server).gifted(id, cat, me.getUid(), 80);
        ARouter.getInstance().build("/chatroom/bangdan").withInt("category", 0).withInt("chatRoomId", id).withInt("role", 2).navigation();
        idle();
        Activity rank = next(null);
        waitForIo();
        ViewPager pages = null;
        // The pager sits inside one of the screen's fragments, so each fragment's view is searched
        // for the viewpager id, and the first match is used.
        for (Fragment f : ((FragmentActivity) rank).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.viewpager) != null) {
                pages = f.getView().findViewById(R.id.viewpager);
                break;
            }
        }
        assertEquals(3, pages.getAdapter().getCount());
        // Jumping without animation to page 2 and back to page 0, waiting after each move,
        // exercises a page coming back after the pager has moved away. The header on page 0 must
        // then show the top giver again.
        pages.setCurrentItem(2, false);
        waitForIo();
        pages.setCurrentItem(0, false);
        waitForIo();
        Fragment first = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        assertEquals("Cat", ((TextView) first.getView().findViewById(R.id.firstNickNameTv)).getText().toString());
    }
}
