// Stand-in for the Agora voice SDK 2.x event handler (io.agora.rtc.IRtcEngineEventHandler): the callbacks the stand-in engine makes.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public static class AudioVolumeInfo {
        /** 0 is the local user. */
        public int uid;
        /** 0..255 */
        public int volume;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onAudioMixingFinished() {
    }
}
