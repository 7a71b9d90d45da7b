package com.torsarex.xiaoErduo.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.lzy.imagepicker.bean.ImageItem;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.user.mvp.activities.LoginActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The host's helpers for the user area's tests: typing, tapping, the SMS a phone gets, a picked picture. */
public abstract class UserTest extends AppTest {
    static final String MAIN = "com.torsarex.xiaoErduo.mvp.activities.AppMainActivity";
    private static int pictures;

    /** The upload SDK's usage log would go to its cloud; this machine has no such host. */
    @Before
    public void noUploadLog() {
        com.qiniu.android.collect.Config.isRecord = false;
        com.qiniu.android.collect.Config.isUpload = false;
    }

    /** From the app's start to the login screen, with the agreement accepted and a phone typed in. */
    LoginActivity loginScreen(String mobile) throws Exception {
        LoginActivity login = fromStart();
        acceptAgreement(login);
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText(mobile);
        return login;
    }

    /** Ticks the agreement box; the first tap on a device shows the agreement, which is accepted. */
    static void acceptAgreement(LoginActivity login) {
        login.findViewById(R.id.rl_CheckBox).performClick();
        idle();
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).getDialog().findViewById(R.id.agree).performClick();
            }
        }
        idle();
    }

    /** Signs in on a login screen with a phone and password, as a user does; true when the main screen opens. */
    static boolean passwordLogin(LoginActivity login, String mobile, String password) throws Exception {
        acceptAgreement(login);
        type(login, R.id.edt_login_phone, mobile);
        tap(login, R.id.btn_login_next_step);
        Activity pwd = next(login);
        type(pwd, R.id.et_pwd, password);
        tap(pwd, R.id.btn_login_next_step);
        return MAIN.equals(started(pwd));
    }

    /** An account made by code login, which has no password, signed in on the device. */
    UserInfo signedInWithoutPassword(String nickname) {
        JsonObject u;
        synchronized (server.store) {
            u = server.store.signIn(server.store.newUser(newMobile(), nickname, 1));
        }
        UserInfo user = new Gson().fromJson(u, UserInfo.class);
        userService().login(user);
        idle();
        return user;
    }

    /** The last code the server texted to this phone for this purpose. */
    String sms(String mobile, int type) {
        synchronized (server.store) {
            return server.store.smsCodes.get(mobile + "/" + type);
        }
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        v.performClick();
        waitForIo();
    }

    /** The digits typed into a row of code boxes. */
    static void typeCode(ViewGroup boxes, String code) {
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /** The screen that this one asked to start last, by its class name (without building it). */
    static String started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Taps the view showing this text in the dialog shown last. */
    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        tap(find(d.getWindow().getDecorView(), text));
    }

    /** A picture file on the device, as the image picker hands back. */
    public static String picture() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture" + (pictures++) + ".jpg");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff000000 | pictures * 0x010203);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.write(pictures); // each picture its own bytes
        }
        return f.getAbsolutePath();
    }

    /** Answers the image picker that the screen opened last with these pictures. */
    public static void pick(Activity a, String... paths) {
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String p : paths) {
            ImageItem item = new ImageItem();
            item.path = p;
            items.add(item);
        }
        Intent data = new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        shadowOf(a).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, data);
        waitForIo();
    }
}
