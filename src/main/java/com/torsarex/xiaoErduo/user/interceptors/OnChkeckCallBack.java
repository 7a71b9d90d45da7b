/*
 * Callback pair invoked by Jumper.doCheck, one branch per check, chosen by login state.
 */
package com.torsarex.xiaoErduo.user.interceptors;

import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;

/**
 * 检测登录的回掉接口
 */
public interface OnChkeckCallBack {
      void onLogined(UserInfo userInfo);
      void onUnLogin();
}
