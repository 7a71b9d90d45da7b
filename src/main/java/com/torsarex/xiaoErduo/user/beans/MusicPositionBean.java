/*
 * Mutable holder for position and ptype, both Strings, plus the ints muisicMai and userUid. The
 * constructor sets all four in that order, and each field has its own getter and setter. Unlike
 * JingMaiEven, position here is a String and the user id is an int rather than a long.
 */
package com.torsarex.xiaoErduo.user.beans;

public class MusicPositionBean {
    String position;
    String  ptype;
    int muisicMai;
    int userUid;

    public MusicPositionBean(String position, String ptype, int muisicMai, int userUid) {
        this.position = position;
        this.ptype = ptype;
        this.muisicMai = muisicMai;
        this.userUid = userUid;
    }

    public int getUserUid() {
        return userUid;
    }

    public void setUserUid(int userUid) {
        this.userUid = userUid;
    }

    public int getMuisicMai() {
        return muisicMai;
    }

    public void setMuisicMai(int muisicMai) {
        this.muisicMai = muisicMai;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }
}
