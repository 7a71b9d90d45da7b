package com.netease.nim.uikit.business.session.module.showmess;

/**
 * Data of GET /api/user/{uid}/info as read through {@link MyApiInterface}. Nothing reads a field of
 * it yet, so it declares none; Gson skips the keys it does not know.
 */
public class UserInfoBean {
}
