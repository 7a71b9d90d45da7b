package com.torsarex.xiaoErduo.base.utils;

/**
 * SMS code types sent with /api/sms/send/code and checked with the code. The screens pass the
 * other types as literals: 2 reset password, 3 bind phone, 4/5 bind/update Alipay account,
 * 6 cash password, 7 real name / unbind.
 */
public class SendMsgConfig {
    /** Registering (and logging in) with a phone code. */
    public static final int mRegister = 1;
    /** Changing the bound phone number. */
    public static final int mChange_phone = 8;
}
