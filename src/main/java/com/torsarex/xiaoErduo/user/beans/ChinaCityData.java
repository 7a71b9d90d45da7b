package com.torsarex.xiaoErduo.user.beans;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A city from /api/city. The indexed list sorts and groups the cities by their name.
 */
public class ChinaCityData implements IndexableEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }
}
