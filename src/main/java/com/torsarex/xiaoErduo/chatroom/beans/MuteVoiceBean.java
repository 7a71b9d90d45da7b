/*
 * Carries one mute flag, fixed by the constructor and changeable afterwards through setMute.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

public class MuteVoiceBean {
    public MuteVoiceBean(boolean isMute) {
        this.isMute = isMute;
    }
    private boolean isMute;

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }
}
