package com.torsarex.xiaoErduo.base.frames.database.tables;

import java.io.Serializable;

/**
 * The local copy of the gift-effect page (one row, id 0).
 */
public class LocalHtml implements Serializable {
    private Long id;
    private String path;

    public LocalHtml() {
    }

    public LocalHtml(Long id, String path) {
        this.id = id;
        this.path = path;
    }
}
