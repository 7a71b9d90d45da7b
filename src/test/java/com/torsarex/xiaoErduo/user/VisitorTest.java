/*
 * Covers the two visitor paths against the local server: signing in as a visitor from the visitor
 * screen, and a visitor signed in from code who binds a phone through the settings screen. The
 * second test walks the settings screen, the bind prompt, and the phone, code and password
 * screens, each started by the one before. It then logs out and signs in with the new phone and
 * password to show the server kept them.
 */
package com.torsarex.xiaoErduo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.user.mvp.activities.LoginActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.SettingActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.VisitorActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.VisitorBindActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.VisitorCodeActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.VisitorPasswordActivity;
import com.torsarex.xiaoErduo.user.widget.VerifyCodeView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.QiniuUploadServer;

/** A visitor signs in without an account, and later binds a phone with a code and a password. */
public class VisitorTest extends UserTest {

    @Test
    public void visitorLoginOpensTheMainScreen() throws Exception {
        VisitorActivity visitor = open("/user/path/visitor");
        String nickname = ((android.widget.TextView) visitor.findViewById(R.id.nickname)).getText().toString();
        tap(visitor, R.id.enter_chatroom_btn);
        // With no gender picked, the tap only shows a toast and nobody is signed in.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertNull(userService().getUser());

        tap(visitor, R.id.check_woman);
        tap(visitor, R.id.enter_chatroom_btn);
        UserInfo user = userService().getUser();
        assertEquals(1, user.getIs_visitor());
        JsonObject stored = server.store.users.get(user.getUid());
        assertEquals(nickname, stored.get("nickname").getAsString());
        // Picking the woman's box is stored by the server as sex 2.
        assertEquals(2, stored.get("sex").getAsInt());
        assertNotNull(QiniuUploadServer.file(stored.get("head").getAsString()));
        assertEquals(MAIN, started(visitor));
    }

    @Test
    public void aVisitorBindsAPhoneFromTheSettings() throws Exception {
        // Made and signed in under the store's lock, as UserTest's helpers do, with an empty phone
        // and is_visitor set to 1.
        JsonObject guest;
        synchronized (server.store) {
            guest = server.store.newUser("", "Guest", 1);
            guest.addProperty("is_visitor", 1);
            server.store.signIn(guest);
        }
        userService().login(new Gson().fromJson(guest, UserInfo.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
        SettingActivity settings = open("/user/path/setting");
        tap(settings, R.id.account_bind_layout);
        tapInDialog("是");
        VisitorBindActivity bind = next(settings);

        String taken = newMobile();
        // A phone that another account already owns is refused with a toast and the bind screen
        // stays; the second, unused phone goes on to the code screen.
        server.store.newUser(taken, "Owner", 2);
        type(bind, R.id.edt_bind_phone, taken);
        tap(bind, R.id.btn_bind_next_step);
        assertEquals("该手机号已被绑定", ShadowToast.getTextOfLatestToast());
        String mobile = newMobile();
        type(bind, R.id.edt_bind_phone, mobile);
        tap(bind, R.id.btn_bind_next_step);
        VisitorCodeActivity code = next(bind);
        ((VerifyCodeView) code.findViewById(R.id.edt_verify_verify_code)).setCode(sms(mobile, 1));
        tap(code, R.id.btn_verify_next_step);
        VisitorPasswordActivity pwd = next(code);
        type(pwd, R.id.edt_password_password_code, "guest12");
        tap(pwd, R.id.btn_password_next_step);
        assertTrue(pwd.isFinishing());

        // The bind turns the guest into a regular account: its mobile becomes the bound phone and
        // is_visitor drops to 0.
        assertEquals(mobile, guest.get("mobile").getAsString());
        assertEquals(0, guest.get("is_visitor").getAsInt());
        // Logging out and signing in with the phone and the password set above checks that the
        // password reached the server.
        userService().logout();
        LoginActivity login = open("/user/path/login");
        assertTrue(passwordLogin(login, mobile, "guest12"));
    }
}
