/*
 * Holds a recorded voice clip's path, its Qiniu upload token and voice_time. All three are set
 * through the constructor, since there is no no-argument constructor, and each can be changed
 * later by its setter. toString omits voice_time, so logged output shows only the path and token.
 */
package com.torsarex.xiaoErduo.user.beans;

/**
 * 七牛云返回的地址
 */

public class VoiceBean {
    private String voicePath;
    private String qiniuToken;
    private int voice_time;

    public VoiceBean(String voicePath, String qiniuToken, int voice_time) {
        this.voicePath = voicePath;
        this.qiniuToken = qiniuToken;
        this.voice_time = voice_time;
    }

    public String getQiniuToken() {
        return qiniuToken;
    }

    public void setQiniuToken(String qiniuToken) {
        this.qiniuToken = qiniuToken;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public void setVoice_time(int voice_time) {
        this.voice_time = voice_time;
    }

    public int getVoice_time() {
        return voice_time;
    }

    @Override
    public String toString() {
        return "VoiceBean{" +
                "voicePath='" + voicePath + '\'' +
                ", qiniuToken='" + qiniuToken + '\'' +
                '}';
    }
}
