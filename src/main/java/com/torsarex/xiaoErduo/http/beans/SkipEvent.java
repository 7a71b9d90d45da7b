/*
 * Carries one string, mkip, set through the constructor or the setter; the no-argument constructor
 * leaves it null.
 */
package com.torsarex.xiaoErduo.http.beans;

public class SkipEvent {
    private String mkip;
    public SkipEvent(String mkip) {
        this.mkip = mkip;
    }

    public SkipEvent() {
    }

    public String getMkip() {
        return mkip;
    }

    public void setMkip(String mkip) {
        this.mkip = mkip;
    }
}
