package com.torsarex.xiaoErduo.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Named flags kept across launches: whether this device has logged in before, and the super
 * admin flag of the current user ("1" = super admin).
 */
public class SpManagement {
    private static final String FILE = "sp_management";
    private static final String FIRST_LOGIN = "first_login";
    private static final String SUPER_MANAGE = "super_manage";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getFirstLogin(Context context) {
        return sp(context).getString(FIRST_LOGIN, "");
    }

    public static void setFirstLogin(Context context, String value) {
        sp(context).edit().putString(FIRST_LOGIN, value).apply();
    }

    public static String getSuperManage(Context context) {
        return sp(context).getString(SUPER_MANAGE, "");
    }

    public static void setSuperManage(Context context, String value) {
        sp(context).edit().putString(SUPER_MANAGE, value).apply();
    }
}
