/*
 * Tests the owner's settings screens for a room the device user created, each opened by route with
 * role or type 2. Each edit screen is played by clicking its row, taking the activity that click
 * started, and feeding back an OK result with the new value under the key that screen reads. After
 * waitForIo the test checks the server's room record, including fields that must stay unchanged.
 * The tests cover renaming, passwords and the notice on the set screen, the name and background on
 * the manager screen's settings page, and making a member a manager.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomManageActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.SetActivity;
import com.torsarex.xiaoErduo.user.UserTest;

import org.junit.Test;

import apiserver.QiniuUploadServer;
import apiserver.RoomApi;

/** The owner's room settings and the room's managers. */
public class RoomSettingsTest extends AppTest {

    @Test
    public void ownerRenamesTheRoomAndSetsAPassword() throws Exception {
        UserInfo me = signedIn("Ann");
        int id = Rooms.create(me, "Ann's room", null).get("id").getAsInt();
        ARouter.getInstance().build("/chatroom/set").withInt("chatroom_id", id).withInt("role", 2).navigation();
        idle();
        ChatRoomManageActivity set = next(null);
        set.findViewById(R.id.rl_name).performClick();
        // The name editor's result comes back under the name extra, and the title is then read
        // back from the server.
        shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("name", "Night talk"));
        waitForIo();
        assertEquals("Night talk", RoomApi.of(server).room(id).get("title").getAsString());

        set.findViewById(R.id.rl_setPwd).performClick();
        // Setting the password afterwards must leave the title changed just before.
        shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("pwd", "112233"));
        waitForIo();
        assertEquals("112233", RoomApi.of(server).passwordOf(id));
        assertEquals("Night talk", RoomApi.of(server).room(id).get("title").getAsString());
    }

    @Test
    public void leavingTheUnchangedNoticeAsksNothing() throws Exception {
        UserInfo me = signedIn("Ann");
        JsonObject room = Rooms.create(me, "Ann's room", null);
        room.addProperty("intro_title", "Rules");
        room.addProperty("intro", "No spam");
        ARouter.getInstance().build("/chatroom/set").withInt("chatroom_id", room.get("id").getAsInt()).withInt("role", 2).navigation();
        idle();
        ChatRoomManageActivity set = next(null);
        set.findViewById(R.id.rl_notice).performClick();
        SetActivity notice = next(set);
        // The notice editor opens with the stored intro. Going back without an edit must finish it
        // at once, with no dialog asking first.
        assertEquals("No spam", ((TextView) notice.findViewById(R.id.editTv)).getText().toString());
        notice.onBackPressed();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void ownerRenamesALockedRoomOnTheManagerScreen() throws Exception {
        UserInfo me = signedIn("Ann");
        JsonObject room = Rooms.create(me, "Ann's room", "123456");
        // A cover is set on the stored record so the test can check that saving a new name leaves
        // it unchanged.
        room.addProperty("cover", "covers/ann.jpg");
        ARouter.getInstance().build("/chatroom/manager").withInt("from", 0).withInt("chatroom_id", room.get("id").getAsInt()).withInt("type", 2).navigation();
        idle();
        Activity manager = next(null);
        ((ViewPager) manager.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitForIo();
        // Page 1 of the manager pager holds the room settings, and for a room with a password this
        // checkbox must load checked.
        assertTrue(((CheckBox) manager.findViewById(R.id.jiamiBox)).isChecked());
        manager.findViewById(R.id.roomNameLayout).performClick();
        // This screen's editor returns its text under the value extra, not the name extra used by
        // the set screen.
        shadowOf(manager).receiveResult(shadowOf(manager).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("value", "Night talk"));
        manager.findViewById(R.id.commitBtn).performClick();
        waitForIo();
        // room is the stored record itself, so the server's changes are read from it directly,
        // along with the cover and password that must not change.
        assertEquals("Night talk", room.get("title").getAsString());
        assertEquals("covers/ann.jpg", room.get("cover").getAsString());
        assertEquals("123456", RoomApi.of(server).passwordOf(room.get("id").getAsInt()));
    }

    @Test
    public void ownerSetsTheRoomBackgroundOnTheManagerScreen() throws Exception {
        UserInfo me = signedIn("Ann");
        JsonObject room = Rooms.create(me, "Ann's room", null);
        room.addProperty("cover", "covers/ann.jpg");
        ARouter.getInstance().build("/chatroom/manager").withInt("from", 0).withInt("chatroom_id", room.get("id").getAsInt()).withInt("type", 2).navigation();
        idle();
        Activity manager = next(null);
        ((ViewPager) manager.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitForIo();
        manager.findViewById(R.id.bgLayout).performClick();
        // UserTest.pick feeds a picture back to the manager screen. Committing must upload it and
        // store its key under chatroom_cover while leaving cover as it was.
        UserTest.pick(manager, UserTest.picture());
        manager.findViewById(R.id.commitBtn).performClick();
        waitForIo();
        assertTrue(room.has("chatroom_cover"));
        assertTrue(QiniuUploadServer.file(room.get("chatroom_cover").getAsString()) != null);
        assertEquals("covers/ann.jpg", room.get("cover").getAsString());
    }

    @Test
    public void ownerMakesAMemberManager() throws Exception {
        UserInfo me = signedIn("Ann");
        int id = Rooms.create(me, "Ann's room", null).get("id").getAsInt();
        int bob = server.store.newUser(newMobile(), "Bob", 1).get("uid").getAsInt();
        RoomApi.of(server).putIn(id, me.getUid());
        // Both the owner and the member are put in the room, and the member is expected at row 1,
        // whose toggle offers to make them a manager.
        RoomApi.of(server).putIn(id, bob);
        ARouter.getInstance().build("/chatroom/manager").withInt("chatroom_id", id).withInt("type", 2).withInt("from", 0).navigation();
        idle();
        Activity manager = next(null);
        RecyclerView list = manager.findViewById(R.id.recyvlerView);
        TextView toggle = Rooms.row(list, 1).findViewById(R.id.managerTv);
        assertEquals("设为管理", toggle.getText().toString());
        toggle.performClick();
        waitForIo();
        // Role 1 on the server marks the member as a manager, as in the add-manager test.
        assertEquals(1, RoomApi.of(server).roleOf(id, bob));
    }
}
