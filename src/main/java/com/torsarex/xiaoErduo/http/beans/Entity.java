package com.torsarex.xiaoErduo.http.beans;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of the search-suggest demo: result holds [word, count] pairs.
 */
public class Entity {

    private List<List<String>> result;

    public List<List<String>> getResult() {
        return result;
    }

    public void setResult(List<List<String>> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return String.valueOf(result);
    }
}
