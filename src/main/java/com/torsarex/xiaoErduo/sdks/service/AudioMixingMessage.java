/*
 * Carries an audio-mixing result code, finished or error, which the player service posts to
 * uiHandler.
 */
package com.torsarex.xiaoErduo.sdks.service;

public class AudioMixingMessage {



    public static final int AUDIOMIXONG_FINISHED = 1;
    public static final int AUDIOMIXONG_ERROR = 0;


    private int msgCode;

    public AudioMixingMessage(int msgCode) {
        this.msgCode = msgCode;
    }

    public int getMsgCode() {
        return msgCode;
    }
}
