/*
 * Every write goes through save, which empties the UserInfo table before inserting, so the first
 * row getUser reads is the one user. login additionally signs into the IM client. update first
 * fills a missing uid or token from the stored user. logout clears the table, the stored token and
 * the IM session.
 */
package com.torsarex.xiaoErduo.user.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.torsarex.xiaoErduo.base.frames.database.DbApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;

import java.util.List;

/**
 * Keeps the signed-in user as the only row of the UserInfo table. Its auth token is also kept in
 * the settings under "auth_token", where the HTTP layer reads it, and the IM client is signed in
 * with the uid as account and the netease token.
 */
@Route(path = "/user/userService")
public class IUserServiceImp implements IUserService {

    private static final String AUTH_TOKEN = "auth_token";

    @Override
    public void init(Context context) {
    }

    @Override
    public UserInfo getUser() {
        List<UserInfo> users = DbApiProxy.getInstance().loadAll(UserInfo.class);
        // An empty table means nobody is signed in.
        return users.isEmpty() ? null : users.get(0);
    }

    @Override
    public void login(UserInfo user) {
        if (user == null) {
            return;
        }
        save(user);
        // Without a netease token the IM login is skipped; the user is still saved.
        if (!TextUtils.isEmpty(user.getNetease_token())) {
            NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(user.getUid()), user.getNetease_token()));
        }
    }

    @Override
    public void logout() {
        DbApiProxy.getInstance().deleteAll(UserInfo.class);
        SharedPreferenceUtils.getInstance().addConfig(AUTH_TOKEN, null);
        NIMClient.getService(AuthService.class).logout();
    }

    @Override
    public void update(UserInfo user) {
        if (user == null) {
            return;
        }
        UserInfo old = getUser();
        if (old != null) {
            // A uid of 0 counts as missing, so the stored uid is kept. When no user is stored, the
            // copy is saved as it is.
            if (user.getUid() == 0) {
                user.setUid(old.getUid());
            }
            if (TextUtils.isEmpty(user.getAuth_token())) {
                user.setAuth_token(old.getAuth_token());
            }
            if (TextUtils.isEmpty(user.getNetease_token())) {
                user.setNetease_token(old.getNetease_token());
            }
        }
        save(user);
    }

    private void save(UserInfo user) {
        // Deleting first keeps the table at a single row, even when the new user's key differs
        // from the old one.
        DbApiProxy.getInstance().deleteAll(UserInfo.class);
        DbApiProxy.getInstance().insertOrUpdate(user);
        // The token is written even when null or empty, replacing the previous one.
        SharedPreferenceUtils.getInstance().addConfig(AUTH_TOKEN, user.getAuth_token());
    }
}
