package com.torsarex.xiaoErduo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMHub;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.mvp.activities.IndexActivity;
import com.torsarex.xiaoErduo.sdks.service.AppCache;
import com.torsarex.xiaoErduo.user.service.IUserService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Base of the tests: the host's part around the app. Each test runs as a fresh app process
 * (Robolectric builds UserApplication from the manifest); the stand-in API server runs beside it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int nextMobile = 1000;
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
    }

    /** A process ends with its test: the singletons it built go with it. */
    @After
    public void endProcess() throws Exception {
        NIMHub.get().reset();
        clear("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        clear("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        java.lang.reflect.Method warehouseClear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        warehouseClear.setAccessible(true);
        warehouseClear.invoke(null);
        clear("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        clear("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        AppCache.instance().setService(null);
        Field channels = Class.forName("io.agora.rtc.RtcEngine").getDeclaredField("CHANNELS");
        channels.setAccessible(true);
        ((java.util.Map<?, ?>) channels.get(null)).clear();
        for (String c : new String[]{"com.torsarex.xiaoErduo.base.frames.database.DbApiProxy",
                "com.torsarex.xiaoErduo.sdks.agore.AgoreManager",
                "com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils",
                "com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy"}) {
            clear(c, "instance", null);
        }
    }

    private static void clear(String cls, String field, Object value) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** A new phone number for an account of this test. */
    protected static String newMobile() {
        return "1380000" + (nextMobile++);
    }

    /** An account on the server with a password, signed in on the device as a login screen does. */
    protected UserInfo signedIn(String nickname) throws Exception {
        String mobile = newMobile();
        JsonObject u;
        synchronized (server.store) {
            u = server.store.newUser(mobile, nickname, 1);
            server.store.setPassword(u, "secret1");
            server.store.signIn(u);
        }
        UserInfo user = new Gson().fromJson(u, UserInfo.class);
        userService().login(user);
        idle();
        return user;
    }

    protected static IUserService userService() {
        return (IUserService) ARouter.getInstance().build("/user/userService").navigation();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run, as time passes on a device, until the main looper has nothing more due. */
    protected static void advance(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        waitForIo();
    }

    /** Waits for requests on the app's io threads to come back to the main looper. */
    public static void waitForIo() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen the app asked to start last, built and shown as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = from != null ? shadowOf(from).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        waitForIo();
        return a;
    }

    /** Opens a screen by its route, as the app's ARouter calls do. */
    protected static <T extends Activity> T open(String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        idle();
        return next(null);
    }

    /** From the app's start (the launcher and its countdown) to the screen that it opens. */
    protected static <T extends Activity> T fromStart() throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        advance(7000);
        return next(index);
    }

    /** Lets the app work (requests, SDK threads) until the condition holds, at most about 100 s. */
    protected static void until(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            waitForIo();
        }
        assertTrue(done.getAsBoolean());
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown text view whose text is this text. */
    protected static TextView find(View root, String text) {
        return find(root, text, true);
    }

    /** The shown text view whose text is (or, not exact, contains) this text. */
    protected static TextView find(View root, String text, boolean exact) {
        if (root instanceof TextView && root.isShown()) {
            String t = ((TextView) root).getText().toString();
            if (exact ? t.equals(text) : t.contains(text)) {
                return (TextView) root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = find(((ViewGroup) root).getChildAt(i), text, exact);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The list's rows, laid out as a screen of 1080 x 1920 shows them. */
    public static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Taps the row at the position of a list, laid out as on a phone screen. */
    protected static void tapRow(View list, int position) {
        laidOut((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Hands the result of a screen opened for a result back to the screen that opened it (past its other requests). */
    protected static void returnTo(Activity parent, Activity child) {
        Intent request;
        do {
            request = shadowOf(parent).getNextStartedActivityForResult().intent;
        } while (request.getComponent() == null || !request.getComponent().getClassName().equals(child.getClass().getName()));
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitForIo();
    }
}
