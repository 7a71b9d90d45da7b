/*
 * Implements the user store contract with a save that keeps nothing and a query that always
 * returns null.
 */
package com.torsarex.xiaoErduo.user.utils.data;

import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;

public class SqlUser implements IUserDao
{
    @Override
    public void saveUser(UserInfo userInfo)
    {

    }

    @Override
    public UserInfo queryUser()
    {
        return null;
    }
}
