/*
 * Drives three parts of the main screen through Robolectric against the test server from AppTest:
 * the guess-you-like list, the keyword search screen with its history, and the demo menu. Each
 * test signs in, reaches its screen by clicking from the main screen or opening a route, then
 * checks views, the intent a tap started, or what SPUtils holds. The search history is read from
 * SPUtils under the keys his3 and his4, and a first search with an empty history lands in his4.
 * Tests write those keys before the search screen opens, so the screen shows them as history.
 */
package com.torsarex.xiaoErduo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.utils.SPUtils;
import com.torsarex.xiaoErduo.mvp.activities.AppMainActivity;
import com.torsarex.xiaoErduo.mvp.activities.CommSearchActivity;
import com.torsarex.xiaoErduo.mvp.activities.GuessLikeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import apiserver.RoomApi;

/** The guess-you-like list, search with its history, and the demo menu. */
public class SearchAndListsTest extends AppTest {

    /**
     * Sign-in comes before fromStart() so the main screen is built with a session already in
     * place; every test except the demo menu enters here.
     */
    private AppMainActivity main() throws Exception {
        signedIn("Ann");
        return fromStart();
    }

    @Test
    public void guessYouLikeListShowsOtherUsersAndOpensAProfile() throws Exception {
        // A fresh mobile number in the nickname makes the row text unique, so the tap below hits
        // this user's row even when other users are listed.
        String nick = "Gus" + newMobile();
        // This uid is what the profile intent must carry when the row is tapped.
        String uid = server.store.newUser(newMobile(), nick, 1).get("uid").getAsString();
        AppMainActivity main = main();
        main.findViewById(R.id.llMore).performClick();
        GuessLikeActivity list = next(main);
        HomeTest.tap(list.findViewById(R.id.rv_like), nick);
        // started() is taken as the intent the row tap launched; its "uid" extra must equal the
        // created user's uid.
        assertEquals(uid, HomeTest.started().getStringExtra("uid"));
    }

    /** Opens the search screen from the main screen and searches the typed keyword. */
    private CommSearchActivity search(AppMainActivity main, String word) throws Exception {
        main.findViewById(R.id.ib_main_search).performClick();
        CommSearchActivity search = next(main);
        EditText keyword = search.findViewById(R.id.keywordTv);
        keyword.setText(word);
        // typing needs the field focused, as a tap on it does; Robolectric's Activity.getCurrentFocus()
        // answers only what the shadow was told, not the window's focused view
        keyword.requestFocus();
        shadowOf(search).setCurrentFocus(keyword);
        // IME_ACTION_SEARCH stands in for the keyboard's search key, which runs the search for the
        // typed text.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search goes to the server, so results are only in the list once the IO work is done.
        waitForIo();
        return search;
    }

    @Test
    public void typedKeywordFindsRoomsAndJoinsTheHistory() throws Exception {
        // A room owned by another user whose name contains the keyword, so the search has exactly
        // one known hit.
        RoomApi.of(server).newRoom(server.store.newUser(newMobile(), "Bob", 1), "午夜电台", null);
        AppMainActivity main = main();
        CommSearchActivity search = search(main, "电台");
        // Once results show, the history panel is GONE.
        assertEquals(View.GONE, search.findViewById(R.id.search_history).getVisibility());
        assertNotNull(find(search.findViewById(R.id.rv_chatroom_search_data), "午夜电台"));
        // With no history before, the searched keyword is stored under his4.
        assertEquals("电台", SPUtils.get(main, "his4", ""));
    }

    @Test
    public void typingAKeywordFromTheHistoryDoesNotAddItAgain() throws Exception {
        RoomApi.of(server).newRoom(server.store.newUser(newMobile(), "Bob", 1), "午夜电台", null);
        AppMainActivity main = main();
        // The history already ends with the same keyword; after searching it again both slots are
        // unchanged, so a repeat neither shifts his3 nor is stored twice.
        SPUtils.put(main, "his3", "音乐");
        SPUtils.put(main, "his4", "电台");
        CommSearchActivity search = search(main, "电台");
        assertNotNull(find(search.findViewById(R.id.rv_chatroom_search_data), "午夜电台"));
        assertEquals("音乐", SPUtils.get(main, "his3", ""));
        assertEquals("电台", SPUtils.get(main, "his4", ""));
    }

    @Test
    public void searchHistoryRunsAgainAndClears() throws Exception {
        AppMainActivity main = main();
        // a keyword searched before, as the search screen stores it
        SPUtils.put(main, "his4", "电台");
        main.findViewById(R.id.ib_main_search).performClick();
        CommSearchActivity search = next(main);
        // The clear row is shown only because the history holds an entry.
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_del).getVisibility());
        // Tapping a history tag runs that keyword's search, which hides the history panel as a
        // typed search does.
        HomeTest.tap(search.findViewById(R.id.flow_layout), "电台");
        assertEquals(View.GONE, search.findViewById(R.id.search_history).getVisibility());
        search.findViewById(R.id.del_history).performClick();
        // The clear runs on the main looper, so it is drained before the views and SPUtils are
        // checked.
        idle();
        assertEquals(View.GONE, search.findViewById(R.id.rl_del).getVisibility());
        // After clearing, his4 reads back as the default "", meaning the key is gone or emptied.
        assertEquals("", SPUtils.get(main, "his4", ""));
    }

    @Test
    public void demoMenuOpensItsScreens() throws Exception {
        signedIn("Ann");
        Activity menu = open("/host/index");
        View rows = menu.findViewById(R.id.recyclerview);
        // Each pair is a row label and the simple class name of the screen that row must open.
        String[][] entries = {{"请求操作", "RequestActivity"}, {"数据库操作", "DbActivity"},
                {"图片操作", "ImageLoaderActivity"}, {"刷新操作", "RefershViewActivity"}, {"提交操作", "CommitActivity"},
                {"图片选择操作", "ImgSelectorActivity"}, {"热更新BUG修复", "HotFixActivity"}, {"分享测试", "ShareActivity"},
                {"定位", "LocationActivity"}};
        for (String[] e : entries) {
            HomeTest.tap(rows, e[0]);
            // Some rows start their screen from the menu activity and others through the
            // application context, so the application's queue is checked when the menu's is empty.
            Intent opened = shadowOf(menu).getNextStartedActivity();
            if (opened == null) {
                opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // getShortClassName may keep a package prefix; the regex drops everything up to the
            // last dot, so ".x.DbActivity" becomes "DbActivity".
            assertEquals(e[1], opened.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }
}
