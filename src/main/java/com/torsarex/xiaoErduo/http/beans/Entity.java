package com.torsarex.xiaoErduo.http.beans;

import java.util.List;

/**
 * Answer of the search-suggest demo: result holds [word, count] pairs.
 */
public class Entity {

    private List<List<String>> result;

    @Override
    public String toString() {
        return String.valueOf(result);
    }
}
