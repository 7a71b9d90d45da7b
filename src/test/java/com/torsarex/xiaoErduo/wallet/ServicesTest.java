/*
 * Drives three app features end to end under Robolectric against the local API server held in
 * server: feedback with gallery pictures, the piazza fragment's category list, and the flash-chat
 * invite, ready and chat screens. Each test signs a user in through AppTest's helpers and taps
 * widgets through Screens. It lets background work finish with idle, until or waitForIo, then
 * checks both the screens and the server's stored state in server.wallet and server.store. The
 * private helpers write JPEG files for the gallery, replay a picker result into an activity, find
 * a view by class and post forms as a second user over OkHttp.
 */
package com.torsarex.xiaoErduo.wallet;

import static com.torsarex.xiaoErduo.wallet.Screens.tap;
import static com.torsarex.xiaoErduo.wallet.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.mvp.activities.AllCategoriesActivity;
import com.torsarex.xiaoErduo.mvp.activities.AppMainActivity;
import com.torsarex.xiaoErduo.mvp.activities.FeedBackActivity;
import com.torsarex.xiaoErduo.mvp.activities.flashchat.FlashChatActivity;
import com.torsarex.xiaoErduo.mvp.activities.flashchat.FlashChatInviteActivity;
import com.torsarex.xiaoErduo.mvp.activities.flashchat.FlashChatReadyActivity;
import com.torsarex.xiaoErduo.mvp.fragments.PiazzaFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.QiniuUploadServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Feedback with pictures, the piazza, the flash chat. */
public class ServicesTest extends AppTest {

    /**
     * Wraps fromStart; the flash-chat test calls it only to have the main activity running and
     * ignores the returned activity.
     */
    private AppMainActivity started() throws Exception {
        return fromStart();
    }

    /**
     * Writes a 40x40 JPEG of one solid colour into the public pictures directory, where the
     * gallery picker can list it.
     */
    private static void picture(String name, int color, long time) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates the directory on a fresh run; the boolean result is ignored because the
        // directory may already exist.
        dir.mkdirs();
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Gives each file its own modified time in milliseconds; the test passes 2000_000 for red
        // and 1000_000 for blue, so red is the newer file.
        f.setLastModified(time);
    }

    /** Adds the picture at the position of the phone's gallery, as the picker returns it. */
    private static void addPicture(FeedBackActivity feedback, int position) throws Exception {
        // The tap starts the picker for a result, and idle lets that start be recorded before the
        // shadow is asked for it.
        tap(feedback, R.id.iv_add);
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        // The picker is built from the same intent the feedback screen sent, so it sees the
        // options that screen asked for.
        Activity grid = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).setup().get();
        GridView list = find(grid.getWindow().getDecorView(), GridView.class);
        // A null view is allowed here; position is passed both as the cell index and as its id.
        list.performItemClick(null, position, position);
        find(grid.getWindow().getDecorView(), "完成", false).performClick();
        // Replays the picker's result code and data into the feedback activity as if the picker
        // had returned; the request code is matched through pick.intent.
        shadowOf(feedback).receiveResult(pick.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    }

    /**
     * Searches depth-first and pre-order from v: returns v itself when it is a cls, otherwise the
     * first match among the children in index order, or null when nothing in the tree matches.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            // The unchecked cast cannot fail, because isInstance has just checked the type.
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void feedbackWithTwoPicturesIsStoredWithBothImageKeys() throws Exception {
        UserInfo me = signedIn("Ann");
        // Camera and storage are granted up front so that the picker does not stop to ask for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picture("red.jpg", Color.RED, 2000_000L);
        picture("blue.jpg", Color.BLUE, 1000_000L);
        FeedBackActivity feedback = open("/app/feedback");
        addPicture(feedback, 0);
        // Waits for the counter text to start with 已添加1张 before the second pick, so the two picker
        // results are not handled at the same time.
        until(() -> text(feedback, R.id.tv_feedBack).startsWith("已添加1张"));
        addPicture(feedback, 1);
        until(() -> text(feedback, R.id.tv_feedBack).startsWith("已添加2张"));
        // The assertions below expect this row, index 1, to be stored as type "2".
        tapRow(feedback.findViewById(R.id.rv_issue), 1);
        type(feedback, R.id.editFeedback, "充值后钻石没有到账");
        type(feedback, R.id.et_contact, "10001");
        tap(feedback, R.id.tv_right);
        waitForIo();

        // Feedback entries are appended in order, so the last one is the entry this test just
        // sent.
        JsonObject stored = server.wallet.feedback.get(server.wallet.feedback.size() - 1);
        assertEquals(me.getUid(), stored.get("uid").getAsInt());
        assertEquals("2", stored.get("type").getAsString());
        assertEquals("QQ", stored.get("contact_type").getAsString());
        JsonArray keys = stored.getAsJsonArray("imgs");
        assertEquals(2, keys.size());
        // Distinct keys show that each picture was uploaded on its own rather than one key being
        // sent twice.
        assertNotEquals(keys.get(0).getAsString(), keys.get(1).getAsString());
        for (int i = 0; i < 2; i++) {
            // Each key must name a file that the upload server kept.
            assertNotNull(QiniuUploadServer.file(keys.get(i).getAsString()));
        }
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void piazzaShowsTheFeaturedItemsAndOpensAllCategories() throws Exception {
        signedIn("Bo");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before waitForIo lets
        // its requests finish.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PiazzaFragment()).commitNow();
        waitForIo();
        RecyclerView types = host.findViewById(R.id.rv_main_chatroom_types);
        assertEquals(5, types.getAdapter().getItemCount());
        // Index 4 is the last of the five entries, and tapping it opens the all-categories screen.
        tapRow(types, 4);
        AllCategoriesActivity all = next(host);
        RecyclerView rows = all.findViewById(R.id.rv_all_categories);
        // two groups, each a title row and its items
        assertEquals(6, rows.getAdapter().getItemCount());
    }

    /**
     * Posts form fields as the user whose auth_token is in u, straight to the server on port 8080
     * rather than through the app. form holds name/value pairs and must have an even length. The
     * HTTP status comes back as text, for example "200".
     */
    private String asUser(JsonObject u, String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request r = new Request.Builder().url("http://127.0.0.1:8080" + path).header("token", u.get("auth_token").getAsString())
                .post(body.build()).build();
        // The try block closes the response; only the status code is read, so the encoded envelope
        // in the body is never decoded.
        try (Response response = new OkHttpClient().newCall(r).execute()) {
            return String.valueOf(response.code());
        }
    }

    @Test
    public void flashChatGoesFromInviteThroughReadyToTheChat() throws Exception {
        signedIn("Cy");
        started();
        // The partner is created and signed in directly in the server's store, and the returned
        // record carries the uid and auth_token used below.
        JsonObject partner = server.store.signIn(server.store.newUser(newMobile(), "Dee", 2));
        // this phone is matching (its matching screen is not in the app); the partner's match invites it
        ApiInterface api = HttpApiProxy.getInstance().create(ApiInterface.class);
        // The app's user takes role 1 and applies first; with nobody else applied yet, the reply's
        // uid is expected to be 0.
        api.updateRole(1).blockingFirst();
        assertEquals(0, api.applyFlashChat().blockingFirst().getData().getUid());
        // The partner then takes role 2 and applies as well; after idle, the app is expected to
        // have started the invite screen naming the partner.
        assertEquals("200", asUser(partner, "/api/shortChat/role/update", "id", "2"));
        assertEquals("200", asUser(partner, "/api/shortChat/apply"));
        idle();
        FlashChatInviteActivity invite = next(null);
        assertEquals(partner.get("uid").getAsInt(), invite.getIntent().getIntExtra("userId", 0));

        tap(invite, R.id.tv_flash_accept);
        waitForIo();
        assertTrue(invite.isFinishing());
        FlashChatReadyActivity ready = next(null);
        // the person keeps location and microphone to themselves
        ready.getFragmentManager().findFragmentByTag("RxPermissionsStandIn").onRequestPermissionsResult(42,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Both permissions were refused through the fragment tagged RxPermissionsStandIn with
        // request code 42, yet the ready screen still loads and shows the partner's name.
        waitForIo();
        assertEquals("与 Dee 闪聊", text(ready, R.id.tv_flash_name));
        tap(ready, R.id.tv_flash_ready);
        waitForIo();
        assertEquals("已准备", text(ready, R.id.tv_flash_ready));
        // The ready screen's orderId extra is the chat's id; it is used both for the partner's
        // prepare call and to look up the chat record.
        int chatId = ready.getIntent().getIntExtra("orderId", 0);
        // The partner prepares with coordinates 0,0 after the app's user is already ready, and
        // idle lets the chat screen start.
        assertEquals("200", asUser(partner, "/api/shortChat/prepare", "id", String.valueOf(chatId), "longitude", "0", "latitude", "0"));
        idle();

        FlashChatActivity chat = next(null);
        assertEquals("Dee", text(chat, R.id.tv_flash_name));
        tap(chat, R.id.tv_flash_add_time);
        waitForIo();
        // After add-time, the chat record is expected to hold 600 seconds.
        assertEquals(600, server.wallet.chats.get(chatId).get("seconds").getAsInt());
    }
}
