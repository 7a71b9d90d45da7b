/*
 * Requests runtime permissions for an activity and reports the outcome as an Observable of
 * Boolean.
 */
package com.torsarex.xiaoErduo.base.frames.permission;

import android.app.Activity;

import io.reactivex.Observable;

/**
 * @description 权限请求接口
 */

public interface IPermissionAPI {
    Observable<Boolean> request(Activity activity, final String... permissions);
}
