/*
 * Carries a single shot_uid string, set by the constructor and replaceable later through its
 * setter, with no checks.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

public class UpdateMicBean {
    private String shot_uid;

    public UpdateMicBean(String shot_uid){
        this.shot_uid = shot_uid;
    }

    public String getShot_uid() {
        return shot_uid;
    }

    public void setShot_uid(String shot_uid) {
        this.shot_uid = shot_uid;
    }
}
