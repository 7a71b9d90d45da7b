package com.torsarex.xiaoErduo.user.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;

/**
 * The signed-in user, obtained through the router ("/user/userService").
 */
public interface IUserService extends IProvider {

    /** The stored signed-in user, or null when nobody is signed in. */
    UserInfo getUser();

    /** Stores the user as the signed-in one, replacing any other. */
    void login(UserInfo user);

    /** Forgets the signed-in user; getUser() returns null afterwards. */
    void logout();

    /** Replaces the stored user with a newer copy, keeping the uid and tokens the copy lacks. */
    void update(UserInfo user);
}
