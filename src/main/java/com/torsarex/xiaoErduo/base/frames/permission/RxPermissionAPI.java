/*
 * Implements permission requests with the RxPermissions library, which emits true only when every
 * requested permission is granted.
 */
package com.torsarex.xiaoErduo.base.frames.permission;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * @description 使用RxPermission库 请求权限
 */

public final class RxPermissionAPI implements IPermissionAPI {

    @Override
    public Observable<Boolean> request(Activity activity, String... permissions) {
        // A new RxPermissions is created on each call, tied to the given activity.
        return new RxPermissions(activity).request(permissions);
    }
}
