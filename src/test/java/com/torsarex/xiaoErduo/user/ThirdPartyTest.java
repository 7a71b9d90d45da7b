/*
 * Drives third-party sign-in end to end against the local test server. signInWith marks the named
 * app as installed, opens the login screen with the agreement accepted and no phone typed, and
 * taps that app's button. The tests then walk the screens that each step starts, read the SMS code
 * the server stored, and check the signed-in user and the screen started next. The WeChat test
 * makes a new account and signs in with it again. The QQ test attaches the identity to an account
 * already on the server.
 */
package com.torsarex.xiaoErduo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.user.mvp.activities.BindPhoneActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.LoginActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.ModifyinfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import apiserver.QiniuUploadServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** WeChat / QQ sign-in through the sign-in stand-in, binding a phone, filling in the profile. */
public class ThirdPartyTest extends UserTest {

    /**
     * The package is installed before the login screen is built and the button tapped, so the tap
     * proceeds as if that app were on the device.
     */
    private LoginActivity signInWith(String app, int button) throws Exception {
        PackageInfo p = new PackageInfo();
        p.packageName = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        LoginActivity login = loginScreen("");
        tap(login, button);
        return login;
    }

    @Test
    public void weChatNewAccountBindsAPhoneFillsTheProfileAndSignsInAgain() throws Exception {
        BindPhoneActivity bind = next(signInWith("com.tencent.mm", R.id.iv_wx));
        String mobile = newMobile();
        type(bind, R.id.etPhone, mobile);
        tap(bind, R.id.sen_yzm);
        type(bind, R.id.et_yzm, sms(mobile, 3));
        tap(bind, R.id.rl_ensure);
        ModifyinfoActivity profile = next(bind);

        tap(profile, R.id.fl_modify_avatar);
        pick(profile, picture());
        type(profile, R.id.edt_modify_nickname, "Kim");
        tap(profile, R.id.rl_finish);
        UserInfo user = userService().getUser();
        assertEquals(mobile, user.getMobile());
        assertEquals("Kim", user.getNickname());
        assertNotNull(QiniuUploadServer.file(user.getHead()));
        assertEquals(MAIN, started(profile));

        // After logging out, the same WeChat sign-in skips the bind and profile steps: the uid
        // matches the first account and the main screen starts straight from the login screen.
        userService().logout();
        LoginActivity again = signInWith("com.tencent.mm", R.id.iv_wx);
        assertEquals(user.getUid(), userService().getUser().getUid());
        assertEquals(MAIN, started(again));
    }

    @Test
    public void qqBindsAnExistingPhoneAndSignsIn() throws Exception {
        String mobile = newMobile();
        // The account exists before the bind, so binding its phone signs into it rather than
        // making a new account, which the uid check confirms.
        JsonObject account = server.store.newUser(mobile, "Lee", 2);
        BindPhoneActivity bind = next(signInWith("com.tencent.mobileqq", R.id.iv_qq));
        type(bind, R.id.etPhone, mobile);
        tap(bind, R.id.sen_yzm);
        type(bind, R.id.et_yzm, sms(mobile, 3));
        tap(bind, R.id.rl_ensure);
        assertEquals(account.get("uid").getAsInt(), userService().getUser().getUid());
        assertEquals(MAIN, started(bind));
        // the device's one QQ account is left free for the other tests
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:8080/api/user/thirdlogin/unbind?type=QQ&openid=qq_openid&imei=0")
                .header("token", userService().getUser().getAuth_token()).post(new FormBody.Builder().build()).build()).execute().close();
    }
}
