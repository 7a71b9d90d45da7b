/*
 * Hands out one shared DataAccess and builds the user store that its fixed type selects.
 * getInstance creates the instance lazily under a class lock, with a second null check, so callers
 * racing on first use share one object.
 */
package com.torsarex.xiaoErduo.user.utils.data;

public class DataAccess
{
    private final String TYPE_SQL = "sql";
    private final String TYPE_SHAREDPREFERENCE = "sharedpreference";

    private final String type = TYPE_SHAREDPREFERENCE;

    private static DataAccess dataAccess;

    private DataAccess()
    {
    }


    public static DataAccess getInstance()
    {
        if (dataAccess == null)
        {
            synchronized (DataAccess.class)
            {
                if (dataAccess == null)
                {
                    dataAccess = new DataAccess();
                }
            }
        }
        return dataAccess;
    }


    /**
     * Returns a new store on each call. With type fixed to the preference value this is always a
     * SharedpreferenceUser; a type matching neither constant would give null.
     */
    public IUserDao createUserDao()
    {
        if (type.equalsIgnoreCase(TYPE_SQL))
        {
            return new SqlUser();
        } else if (type.equalsIgnoreCase(TYPE_SHAREDPREFERENCE))
        {
            return new SharedpreferenceUser();
        }
        return null;
    }
}
