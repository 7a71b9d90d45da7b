/*
 * Stores a UserInfo as separate key-value entries through the SharedPreferenceUtils singleton, and
 * rebuilds a fresh UserInfo from those entries on each query.
 */
package com.torsarex.xiaoErduo.user.utils.data;

import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;

public class SharedpreferenceUser implements IUserDao
{
    private final String MOBILE = "mobile";
    private final String SEX = "sex";
    private final String UID = "uid";
    private final String IM_TOKEN = "im_token";
    private final String AUTH_TOKEN = "auth_token";
    private final String NICKNAME = "nickname";

    @Override
    public void saveUser(UserInfo userInfo)
    {
        // Five fields are written, and any other UserInfo field is not kept, so it comes back
        // unset from queryUser.
        SharedPreferenceUtils.getInstance().addConfig(MOBILE,userInfo.getMobile());
        SharedPreferenceUtils.getInstance().addConfig(SEX,userInfo.getSex());
        SharedPreferenceUtils.getInstance().addConfig(UID,userInfo.getUid());
        SharedPreferenceUtils.getInstance().addConfig(AUTH_TOKEN,userInfo.getAuth_token());
        SharedPreferenceUtils.getInstance().addConfig(NICKNAME,userInfo.getNickname());
    }

    @Override
    public UserInfo queryUser()
    {
        UserInfo info = new UserInfo();
        // Absent keys fall back to defaults, null for the strings and 0 for sex and uid, so a
        // query before any save yields an empty user rather than null. The casts assume each key
        // was saved with the same type it is read back as.
        info.setAuth_token((String) SharedPreferenceUtils.getInstance().getConfig(AUTH_TOKEN,null));
        info.setSex((Integer) SharedPreferenceUtils.getInstance().getConfig(SEX,0));
        info.setMobile((String) SharedPreferenceUtils.getInstance().getConfig(MOBILE,null));
        info.setNickname((String) SharedPreferenceUtils.getInstance().getConfig(NICKNAME,null));
        info.setUid((int) SharedPreferenceUtils.getInstance().getConfig(UID,0));
        return info;
    }
}
