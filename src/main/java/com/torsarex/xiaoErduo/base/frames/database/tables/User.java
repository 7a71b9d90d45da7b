package com.torsarex.xiaoErduo.base.frames.database.tables;

import java.io.Serializable;

/**
 * A row of the database demo screen; the demo shows the rows through toString.
 */
public class User implements Serializable {
    private Long id;
    private String name;

    @Override
    public String toString() {
        return "User{id=" + id + ", name=" + name + "}";
    }
}
