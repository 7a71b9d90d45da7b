/*
 * Asks the user service, looked up through ARouter by route path, for the stored user, and calls
 * exactly one branch of the given OnChkeckCallBack.
 */
package com.torsarex.xiaoErduo.user.interceptors;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.user.service.IUserService;

/**
 * 检测用户是否 登录
 */
public class Jumper {


    public static void doCheck(OnChkeckCallBack listener){
        UserInfo user=((IUserService)ARouter.getInstance().build("/user/userService").navigation()).getUser();
        // A null user means not logged in; listener must not be null, since it is always called.
        if(user==null){
            listener.onUnLogin();
        }else{
            listener.onLogined(user);
        }
    }
}
