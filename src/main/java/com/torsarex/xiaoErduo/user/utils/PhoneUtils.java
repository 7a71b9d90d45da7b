package com.torsarex.xiaoErduo.user.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Phone helpers of the user module.
 */
public class PhoneUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /** The device id sent with sign-in requests (the same one as base.utils.PhoneUtils gives). */
    public static String imei(Context context) {
        return com.torsarex.xiaoErduo.base.utils.PhoneUtils.imei(context);
    }

    /** Whether the text is a well-formed mobile number. */
    public static boolean phoneFormat(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone.trim()).matches();
    }
}
