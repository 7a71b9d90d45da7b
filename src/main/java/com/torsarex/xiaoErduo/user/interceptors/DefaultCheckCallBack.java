/*
 * Reacts to the login check run by Jumper. A logged-in user is sent to the main screen. Otherwise
 * the login screen opens with this object as its callback. Both routes go through ARouter and
 * replace the whole activity task.
 */
package com.torsarex.xiaoErduo.user.interceptors;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.user.mvp.activities.LoginActivity;

/**
 * 默认实现检测接口的方法
 */
public class DefaultCheckCallBack implements OnChkeckCallBack {

    @SuppressLint("WrongConstant")
    @Override
    public void onLogined(UserInfo userInfo) {
        // NEW_TASK together with CLEAR_TASK empties the existing task first, so back navigation
        // cannot return to earlier screens; the passed userInfo is not used.
        ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onUnLogin() {
        // Stored in LoginActivity's static field before navigating, so the login screen can call
        // back into this object once it is running.
        LoginActivity.onChkeckCallBack=this;
        ARouter.getInstance().build("/user/path/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }
}
