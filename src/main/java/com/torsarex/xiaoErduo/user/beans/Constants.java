package com.torsarex.xiaoErduo.user.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * <p>
 * 常量
 */
public class Constants extends BaseBean {
    /**
     * 当前手机号状态 - 未注册.
     */
    public static final int PHONE_STATE_UNREGISTERED = 1001;
    /**
     * 当前手机号状态 - 已注册.
     */
    public static final int PHONE_STATE_REGISTERED = 1002;
    /**
     * 当前手机号状态 - 已绑定第三方.
     */
    public static final int PHONE_STATE_BINDTHIRDPARTY = 1003;
    /**
     * 当前手机号状态 - 未绑定第三方.
     */
    public static final int PHONE_STATE_UNBOUNDEDTHIRDPARTY = 1004;

    /**
     * bundle key:移动账号.
     */
    public static final String BUNDLE_KEY_MOBILE = "mobile";
    /**
     * bundle key:验证码.
     */
    public static final String BUNDLE_KEY_CODE = "code";
    /**
     * bundle key:第三方类型.
     */
    public static final String BUNDLE_KEY_THIRD_TYPE = "thirdType";
    /**
     * bundle key:页面类型.
     */
    public static final String BUNDLE_KEY_TYPE = "type";
    /**
     * bundle key:授权码
     */
    public static final String BUNDLE_KEY_AUTHOR = "author";
    /**
     * bundle key:用户信息
     */
    public static final String BUNDLE_KEY_USERINFO = "userInfo";
}
