package com.torsarex.xiaoErduo.sdks.agore;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Posted on EventBus for every volume report of the voice channel. uid 0 in the speakers is the
 * current user.
 */
public class SpeaklEvent {

    private final IRtcEngineEventHandler.AudioVolumeInfo[] speakers;

    public SpeaklEvent(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
        this.speakers = speakers == null ? new IRtcEngineEventHandler.AudioVolumeInfo[0] : speakers;
    }

    public IRtcEngineEventHandler.AudioVolumeInfo[] getSpeakers() {
        return speakers;
    }
}
