package com.torsarex.xiaoErduo.user.beans;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries the user data of a third-party sign-in in an Intent.
 */
public class SerializableMap implements Serializable {

    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
