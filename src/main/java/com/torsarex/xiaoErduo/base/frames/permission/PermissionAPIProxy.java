package com.torsarex.xiaoErduo.base.frames.permission;

import android.app.Activity;

import io.reactivex.Observable;

/**
 * The one place screens ask for runtime permissions; it forwards to the RxPermissions-based
 * implementation.
 */
public final class PermissionAPIProxy implements IPermissionAPI {
    private static final PermissionAPIProxy instance = new PermissionAPIProxy();
    private final IPermissionAPI permissionAPI = new RxPermissionAPI();

    private PermissionAPIProxy() {
    }

    public static PermissionAPIProxy getInstance() {
        return instance;
    }

    @Override
    public Observable<Boolean> request(Activity activity, String... permissions) {
        return permissionAPI.request(activity, permissions);
    }
}
