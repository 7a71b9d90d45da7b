/*
 * Covers the SMS-code screen that follows the login screen. It tests signing up with a code, a
 * password and a profile, refusing a wrong or incomplete code, and code login for an account
 * without a password. Each test starts from loginScreen(mobile), taps next there, and fills the
 * code boxes with typeCode and the code sms() returns for that mobile. Toasts and the next started
 * activity show whether a submission went through.
 */
package com.torsarex.xiaoErduo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.user.mvp.activities.DatumInfoActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.LoginActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.RegisterSendMsgActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import apiserver.QiniuUploadServer;

/** Sign-up with an SMS code, a password and a profile; sign-in with an SMS code. */
public class RegisterTest extends UserTest {

    @Test
    public void signUpWithCodePasswordAndProfileOpensTheMainScreen() throws Exception {
        String mobile = newMobile();
        LoginActivity login = loginScreen(mobile);
        // Tapping the next step here is what leads to RegisterSendMsgActivity for this new mobile.
        tap(login, R.id.btn_login_next_step);
        RegisterSendMsgActivity code = next(login);
        ViewGroup boxes = code.findViewById(R.id.edt_verify_verify_code);

        typeCode(boxes, sms(mobile, 1));
        type(code, R.id.et_pwd, "abc12");
        tap(code, R.id.ll_verify_next_step);
        // A five-character password is refused with a toast and the screen stays; six characters
        // pass.
        assertEquals("密码至少6位!", ShadowToast.getTextOfLatestToast());
        type(code, R.id.et_pwd, "abc123");
        tap(code, R.id.ll_verify_next_step);
        DatumInfoActivity datum = next(code);

        tap(datum, R.id.fl_modify_avatar);
        // The avatar tap opens the picker whose result pick() delivers, and the upload key becomes
        // the user's head.
        pick(datum, picture());
        type(datum, R.id.edt_modify_nickname, "Cat");
        tap(datum, R.id.ll_girl);
        tap(datum, R.id.rl_age);
        // Confirming the age dialog unchanged is enough to fill in the age.
        tapInDialog("确定");
        tap(datum, R.id.rl_finish);
        // waitForIo lets the upload and profile requests finish before the stored user is read.
        waitForIo();

        UserInfo user = userService().getUser();
        assertEquals("Cat", user.getNickname());
        assertEquals(2, user.getSex());
        assertNotNull(QiniuUploadServer.file(user.getHead()));
        // What datum started must be the main screen.
        assertEquals(MAIN, started(datum));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        String mobile = newMobile();
        LoginActivity login = loginScreen(mobile);
        tap(login, R.id.btn_login_next_step);
        RegisterSendMsgActivity code = next(login);
        String right = sms(mobile, 1);
        // Picks a code that cannot be the right one: 2222 when the real code is 1111, otherwise
        // 1111.
        typeCode(code.findViewById(R.id.edt_verify_verify_code), right.equals("1111") ? "2222" : "1111");
        type(code, R.id.et_pwd, "abc123");
        tap(code, R.id.ll_verify_next_step);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void aCodeDeletedAfterItWasCompleteIsNotSent() throws Exception {
        String mobile = newMobile();
        LoginActivity login = loginScreen(mobile);
        tap(login, R.id.btn_login_next_step);
        RegisterSendMsgActivity code = next(login);
        ViewGroup boxes = code.findViewById(R.id.edt_verify_verify_code);
        typeCode(boxes, sms(mobile, 1));
        ((EditText) boxes.getChildAt(3)).setText("");
        type(code, R.id.et_pwd, "abc123");
        tap(code, R.id.ll_verify_next_step);
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void codeLoginForAnAccountWithoutPassword() throws Exception {
        String mobile = newMobile();
        JsonObject account = server.store.newUser(mobile, "Dan", 1);
        LoginActivity login = loginScreen(mobile);
        tap(login, R.id.btn_login_next_step);
        RegisterSendMsgActivity code = next(login);
        // For an existing account without a password the password row is hidden, so only the code
        // is entered.
        assertEquals(android.view.View.GONE, code.findViewById(R.id.ll_pwd).getVisibility());

        typeCode(code.findViewById(R.id.edt_verify_verify_code), sms(mobile, 1));
        tap(code, R.id.ll_verify_next_step);
        // The code alone signs in as the existing account, with the uid the store gave it.
        assertEquals(account.get("uid").getAsInt(), userService().getUser().getUid());
        assertEquals(MAIN, started(code));
    }
}
