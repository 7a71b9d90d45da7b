package com.torsarex.xiaoErduo.user.beans;

/**
 * EventBus event: stop the seat music at position (of kind positiontype), both as sent in the
 * chat-room message.
 */
public class MaiMusicOFFEven {

    private String positiontype;
    private String position;

    public MaiMusicOFFEven(String positiontype, String position) {
        this.positiontype = positiontype;
        this.position = position;
    }

    public String getPositiontype() {
        return positiontype;
    }

    public String getPosition() {
        return position;
    }
}
