/*
 * Exercises the settings screen, the security centre, and the phone and password change flows. It
 * checks server state, the stored user and which screen comes next. Flows that end a session
 * assert that userService holds no user and that the login screen opens next. Password changes are
 * proven by logging in again with passwordLogin.
 */
package com.torsarex.xiaoErduo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.user.mvp.activities.ChangeBindPhoneActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.ChangePhoneActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.ChangePhoneSucceedActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.ForgetPwdActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.LoginActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.LoginPwdActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.SafetyCenterActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.SettingActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.UpdatePwdActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.VerifyActivity;
import com.torsarex.xiaoErduo.user.webview.activity.X5WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Settings, log out, the security centre, changing the phone, changing, setting and resetting the password. */
public class SecurityTest extends UserTest {

    private SafetyCenterActivity securityCentre() {
        SafetyCenterActivity a = Robolectric.buildActivity(SafetyCenterActivity.class).setup().get();
        // waitForIo after setup lets the account-state request return; before that the status
        // labels may not yet hold the server's answer.
        waitForIo();
        return a;
    }

    @Test
    public void settingsOpenAccountBindingAndLogOutToTheLoginScreen() throws Exception {
        UserInfo me = signedIn("Eve");
        SettingActivity settings = open("/user/path/setting");
        tap(settings, R.id.account_bind_layout);
        // Account binding starts X5WebActivity with a url ending in uid= followed by the user's
        // own uid.
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(true, web.getStringExtra("url").endsWith("uid=" + me.getUid()));

        tap(settings, R.id.out_login_btn);
        // Logging out needs the confirm dialog. Afterwards no user is stored and LoginActivity is
        // started.
        tapInDialog("确定");
        assertNull(userService().getUser());
        assertEquals(LoginActivity.class, next(settings).getClass());
    }

    @Test
    public void securityCentreShowsTheAccountsState() throws Exception {
        signedIn("Fay");
        SafetyCenterActivity centre = securityCentre();
        // These are the expected texts for an account that has a phone and a password and nothing
        // else linked.
        assertEquals("已绑定", text(centre, R.id.tv_mobile));
        assertEquals("修改密码", text(centre, R.id.pwd_type));
        assertEquals("未绑定", text(centre, R.id.qq_status));
        assertEquals("未认证", text(centre, R.id.realName_status));
    }

    @Test
    public void changeTheBoundPhoneWithCodesToBothPhones() throws Exception {
        UserInfo me = signedIn("Gus");
        SafetyCenterActivity centre = securityCentre();
        tap(centre, R.id.rl_phone);
        ChangePhoneActivity change = next(centre);
        tap(change, R.id.rl_change);
        VerifyActivity verify = next(change);
        // The old phone is verified first, with the code sms() returns for it.
        type(verify, R.id.et_yzm, sms(me.getMobile(), 8));
        tap(verify, R.id.rl_ensure);
        ChangeBindPhoneActivity bind = next(verify);

        String newMobile = newMobile();
        type(bind, R.id.etPhone, newMobile);
        tap(bind, R.id.sen_yzm);
        // After a code is sent to the new phone, a wrong one is typed that cannot equal the real
        // code: 1111 when the real one is 0000, otherwise 0000.
        type(bind, R.id.et_yzm, "0000".equals(sms(newMobile, 8)) ? "1111" : "0000");
        tap(bind, R.id.rl_ensure);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_yzm, sms(newMobile, 8));
        tap(bind, R.id.rl_ensure);
        // The server's stored mobile changes as soon as the right code is confirmed.
        assertEquals(newMobile, server.store.users.get(me.getUid()).get("mobile").getAsString());

        ChangePhoneSucceedActivity done = next(bind);
        // Confirming on the success screen logs out and opens the login screen.
        tap(done, R.id.rl_change);
        assertNull(userService().getUser());
        assertEquals(LoginActivity.class, next(done).getClass());
    }

    @Test
    public void changeThePasswordNeedsTheOldOne() throws Exception {
        UserInfo me = signedIn("Hal");
        SafetyCenterActivity centre = securityCentre();
        tap(centre, R.id.rl_pwd);
        UpdatePwdActivity update = next(centre);
        type(update, R.id.old_pwd, "wrong11");
        type(update, R.id.et_Pwd, "newpw22");
        type(update, R.id.et_pwd_again, "newpw22");
        tap(update, R.id.rl_ensure);
        // A wrong old password is refused with a toast even though the two new entries match.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        // Only old_pwd is typed again, and the new fields keep their text. The test takes secret1
        // to be the password of the signed-in account.
        type(update, R.id.old_pwd, "secret1");
        tap(update, R.id.rl_ensure);
        // A successful change logs the user out, and the next screen must accept newpw22.
        assertNull(userService().getUser());
        assertEquals(true, passwordLogin(next(update), me.getMobile(), "newpw22"));
    }

    @Test
    public void setAFirstPasswordInTheSecurityCentre() throws Exception {
        // An account without a password shows the set-password wording, and its row leads to
        // ForgetPwdActivity.
        signedInWithoutPassword("Ida");
        SafetyCenterActivity centre = securityCentre();
        assertEquals("设置密码", text(centre, R.id.pwd_type));
        tap(centre, R.id.rl_pwd);
        ForgetPwdActivity set = next(centre);
        type(set, R.id.etPwd, "first11");
        type(set, R.id.etPwd_again, "first12");
        tap(set, R.id.rl_ensure);
        // Mismatched entries are refused with a toast.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.etPwd_again, "first11");
        tap(set, R.id.rl_ensure);
        // A newly built centre shows the change-password wording, which shows the server now holds
        // a password.
        assertEquals("修改密码", text(securityCentre(), R.id.pwd_type));
    }

    @Test
    public void forgottenPasswordIsResetWithACode() throws Exception {
        String mobile = newMobile();
        server.store.setPassword(server.store.newUser(mobile, "Jo", 1), "old1234");
        LoginActivity login = loginScreen(mobile);
        tap(login, R.id.btn_login_next_step);
        // An account with a password goes from the login screen to LoginPwdActivity, whose forgot
        // link starts the code check.
        LoginPwdActivity pwd = next(login);
        tap(pwd, R.id.tv_forget_pwd);
        VerifyActivity verify = next(pwd);
        type(verify, R.id.et_yzm, sms(mobile, 2));
        tap(verify, R.id.rl_ensure);
        ForgetPwdActivity reset = next(verify);
        type(reset, R.id.etPwd, "new1234");
        type(reset, R.id.etPwd_again, "new1234");
        tap(reset, R.id.rl_ensure);
        // The screen opened after the reset must accept the new password.
        assertEquals(true, passwordLogin(next(reset), mobile, "new1234"));
    }
}
