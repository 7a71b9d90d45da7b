/*
 * Contract for saving a UserInfo and reading back the stored one.
 */
package com.torsarex.xiaoErduo.user.utils.data;

import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;

public interface IUserDao
{
    public void saveUser(UserInfo userInfo);

    public UserInfo queryUser();
}
