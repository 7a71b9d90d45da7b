/*
 * Drives the fans and following lists and the user search against the test server. Users are
 * created straight in server.store, which is locked around each write. A follow is posted over
 * HTTP with the fan's own token. The screens are then opened through the router or Robolectric,
 * and their lists are searched for a row by nickname.
 */
package com.torsarex.xiaoErduo.user;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.user.mvp.activities.ContactActivity;
import com.torsarex.xiaoErduo.mvp.activities.CommSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The following and fans lists with follow toggling, and user search. */
public class ContactTest extends UserTest {

    /** Another user, on another device, follows someone. */
    private static void follows(JsonObject who, int uid) throws Exception {
        // The form body is empty and the response is closed at once, so only the change on the
        // server counts. The token header carries the auth_token from the fan's signIn result, so
        // the follow is made as that fan and not as the user signed in on the device.
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:8080/api/user/follow/" + uid + "/action")
                .header("token", who.get("auth_token").getAsString()).post(new FormBody.Builder().build()).build()).execute().close();
    }

    private static View row(RecyclerView list, String text) {
        // The list is laid out first so that its rows exist as child views before find looks for
        // the text.
        return find(laidOut(list), text, false);
    }

    @Test
    public void fansAreFollowedBackFromTheFansList() throws Exception {
        UserInfo me = signedIn("Pam");
        for (String nick : new String[]{"Quinn", "Rita"}) {
            JsonObject fan;
            synchronized (server.store) {
                // signIn returns the JSON whose auth_token follows() sends.
                fan = server.store.signIn(server.store.newUser(newMobile(), nick, 2));
            }
            follows(fan, me.getUid());
        }
        // The screen is opened through the router with type 1 rather than with open(), so the
        // started activity is fetched afterwards with next(null).
        ARouter.getInstance().build("/user/path/contact").withInt("type", 1).navigation();
        idle();
        ContactActivity contacts = next(null);
        View fanRow = row(contacts.findViewById(R.id.rv_fans_data), "Quinn");
        assertNotNull(row(contacts.findViewById(R.id.rv_fans_data), "Rita"));
        // The follow button is not next to the matched text: two parents up from it is the row
        // holding tv_fans_item_attention. A change to the row's nesting breaks this lookup.
        tap(((View) fanRow.getParent().getParent()).findViewById(R.id.tv_fans_item_attention));
        // A new screen is opened so that the following list is loaded again from the server.
        // Finding Quinn there shows the tap on the fans list was stored.
        ContactActivity again = open("/user/path/contact");
        assertNotNull(row(again.findViewById(R.id.rv_attention_data), "Quinn"));
    }

    @Test
    public void searchFindsUsersByNickname() throws Exception {
        signedIn("Sam");
        synchronized (server.store) {
            server.store.newUser(newMobile(), "Tessa", 2);
        }
        // The search activity is built directly with Robolectric rather than through the router.
        CommSearchActivity search = Robolectric.buildActivity(CommSearchActivity.class).setup().get();
        ((ViewPager) search.findViewById(R.id.vp_user_search_content)).setCurrentItem(1);
        waitForIo();
        EditText keyword = search.findViewById(R.id.keywordTv);
        // The keyword field is made the activity's current focus before the editor action is fired
        // by hand.
        shadowOf(search).setCurrentFocus(keyword);
        keyword.setText("Tess");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForIo();
        // The partial keyword Tess must bring up the nickname Tessa.
        assertNotNull(row(search.findViewById(R.id.rv_user_search_data), "Tessa"));
    }
}
