package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.utils.SPUtils;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.TagItemFragment;
import com.torsarex.xiaoErduo.mvp.activities.CommSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apiserver.RoomApi;

/** Room search and the rank lists. */
public class RoomListsTest extends AppTest {

    private static TextView text(Activity a, String s) {
        return find(a.getWindow().getDecorView(), s);
    }

    private static TextView find(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((android.view.ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void searchFindsRoomsByTitle() throws Exception {
        UserInfo me = signedIn("Ann");
        Rooms.create(me, "Moonlight", null);
        JsonObject bob = server.store.newUser(newMobile(), "Bob", 1);
        UserInfo b = new UserInfo();
        b.setUid(bob.get("uid").getAsInt());
        Rooms.create(b, "Sunrise", null);
        // a keyword searched before, kept in the search history
        SPUtils.put(RuntimeEnvironment.getApplication(), "his4", "Moon");
        CommSearchActivity search = Robolectric.buildActivity(CommSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommSearchActivity.class)).setup().get();
        text(search, "Moon").performClick();
        waitForIo();
        RecyclerView list = search.findViewById(R.id.rv_chatroom_search_data);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Moonlight", ((TextView) Rooms.row(list, 0).findViewById(R.id.room_title)).getText().toString());
    }

    @Test
    public void rankListsOrderGiversAndReceivers() throws Exception {
        UserInfo me = signedIn("Ann");
        int id = Rooms.create(me, "Ann's room", null).get("id").getAsInt();
        int bob = server.store.newUser(newMobile(), "Bob", 1).get("uid").getAsInt();
        int cat = server.store.newUser(newMobile(), "Cat", 2).get("uid").getAsInt();
        RoomApi rooms = RoomApi.of(server);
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
    public void roomTypeListShowsTheRoomsOfThatType() throws Exception {
        UserInfo me = signedIn("Ann");
        JsonObject radio = Rooms.create(me, "Radio hour", null);
        JsonObject bob = server.store.newUser(newMobile(), "Bob", 1);
        UserInfo b = new UserInfo();
        b.setUid(bob.get("uid").getAsInt());
        Rooms.create(b, "Games night", null);
        radio.getAsJsonArray("type").add(2);
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("type", 2);
        args.putInt("position", 0);
        android.support.v7.app.AppCompatActivity home = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        home.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TagItemFragment.instance(args)).commitNow();
        waitForIo();
        TextView title = text(home, "Radio hour");
        assertEquals("Radio hour", title.getText().toString());
        assertEquals(null, text(home, "Games night"));
    }
}
