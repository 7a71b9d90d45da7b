package com.torsarex.xiaoErduo.sdks.service.player;

import android.util.Log;

import io.agora.rtc.RtcEngine;

/**
 * Thin wrapper over the audio mixing calls of one RtcEngine. Every call goes to the engine last
 * passed in, so a null engine fails on first use.
 */
public class AgoraMusicPlayer {

    public AgoraMusicPlayer(RtcEngine engine){
        this.engine = engine;
    }
    private static final String TAG = "AgoraMusicPlayer";
    private int volume = 50;
    private RtcEngine engine;

    public void setEngine(RtcEngine engine) {
        this.engine = engine;
    }

    /**
     * Starts audio mixing of the given file.
     * @param uri file to play
     * @param out whether the mixed audio is only played locally
     * @return the engine's result code
     */
    public int start(String uri,boolean out){
        // Replace is false and cycle is 1, so the file is mixed with the microphone and played
        // once. out is the loopback flag.
        int code = engine.startAudioMixing(uri, out, false, 1) ;
        Log.e(TAG,"code:"+code+" , out = "+out);
        return code;
    }
    public void pause(){
        engine.pauseAudioMixing();
    }
    public void resume(){
        engine.resumeAudioMixing();
    }
    public void stop(){
        engine.stopAudioMixing();
    }
    public void seek(int time){
        engine.setAudioMixingPosition(time);
    }
    public void volume(int vol){
        engine.adjustAudioMixingVolume(vol);
        // Cached only here. getVolume returns the last value set, or 50 before any call, and never
        // asks the engine.
        this.volume = vol;
    }
    public int getCurrentPosition(){
        return engine.getAudioMixingCurrentPosition();
    }
    public int getAudioMixingDuration(){
        return engine.getAudioMixingDuration();
    }

    public int getVolume() {
        return volume;
    }

}
