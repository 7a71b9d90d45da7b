/*
 * Checks the login screen reached from the app's start. The phone check must pick the right next
 * screen for an empty, an unknown and a known mobile. A password login must sign the user in only
 * with the right password. loginScreen runs the steps every case shares, using fromStart from
 * AppTest.
 */
package com.torsarex.xiaoErduo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.mvp.activities.AppMainActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.LoginActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.LoginPwdActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.RegisterSendMsgActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The start's login gate, the phone check and the password login. */
public class LoginTest extends AppTest {

    /** From the app's start to the login screen, with the agreement accepted and a phone typed in. */
    private LoginActivity loginScreen(String mobile) throws Exception {
        // fromStart leads to this LoginActivity. The agreement must be accepted before the
        // next-step button will do anything useful.
        LoginActivity login = fromStart();
        login.findViewById(R.id.rl_CheckBox).performClick();
        idle();
        // idle() after the checkbox click lets the dialog appear before this loop looks for it.
        // Every dialog fragment found has its agree button clicked.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).getDialog().findViewById(R.id.agree).performClick();
            }
        }
        idle();
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText(mobile);
        login.findViewById(R.id.btn_login_next_step).performClick();
        // waitForIo lets the phone-check request finish before the caller looks at which activity
        // was started.
        waitForIo();
        return login;
    }

    @Test
    public void phoneCheckChoosesTheNextScreen() throws Exception {
        // An empty phone is refused on the device with a toast, and no activity is started.
        LoginActivity empty = loginScreen("");
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());

        // A mobile the server has never seen leads to RegisterSendMsgActivity.
        assertEquals(RegisterSendMsgActivity.class, next(loginScreen(newMobile())).getClass());

        String known = newMobile();
        // An account with a password set makes the check choose LoginPwdActivity instead.
        server.store.setPassword(server.store.newUser(known, "Bo", 1), "secret1");
        assertEquals(LoginPwdActivity.class, next(loginScreen(known)).getClass());
    }

    @Test
    public void passwordLoginOpensTheMainScreen() throws Exception {
        String mobile = newMobile();
        JsonObject account = server.store.newUser(mobile, "Ann", 2);
        server.store.setPassword(account, "secret1");

        LoginPwdActivity pwd = next(loginScreen(mobile));
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("wrong11");
        pwd.findViewById(R.id.btn_login_next_step).performClick();
        waitForIo();
        // A wrong password leaves no user stored in userService.
        assertNull(userService().getUser());

        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("secret1");
        pwd.findViewById(R.id.btn_login_next_step).performClick();
        waitForIo();
        assertEquals(mobile, userService().getUser().getMobile());
        // Only after the correct password does the screen start AppMainActivity.
        Activity main = next(pwd);
        assertEquals(AppMainActivity.class, main.getClass());
    }
}
