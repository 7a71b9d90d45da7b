package com.torsarex.xiaoErduo.sdks.agore;

import android.content.Context;
import android.util.Log;

import com.torsarex.xiaoErduo.sdks.R;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;
import com.torsarex.xiaoErduo.sdks.service.AppCache;
import com.torsarex.xiaoErduo.sdks.service.AudioMixingMessage;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's single voice engine holder. The channel is the chat room id; the last joined one is
 * kept until leaveChanel. Mute states are kept here so screens can read them back: muteAll is
 * "hear nobody", the microphone is the user's own sending. Volume reports go out on EventBus as
 * SpeaklEvent, and the end of a background track goes to the cached music service.
 */
public class AgoreManager {

    private static final String TAG = "AgoreManager";
    /** Milliseconds between volume reports. */
    private static final int VOLUME_INTERVAL = 500;
    private static AgoreManager instance;

    private final Context context;
    private RtcEngine engine;
    private String lastChatRoomId;
    private boolean muteAll;
    private boolean micPhoneOpen;

    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.i(TAG, "joined channel " + channel + " as " + uid);
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            EventBus.getDefault().post(new SpeaklEvent(speakers));
        }

        @Override
        public void onAudioMixingFinished() {
            AgoraMusicPlayerService service = AppCache.instance().getService();
            if (service != null) {
                service.onRecivedAudioMixingMessage(new AudioMixingMessage(AudioMixingMessage.AUDIOMIXONG_FINISHED));
            }
        }
    };

    private AgoreManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AgoreManager getInstance(Context context) {
        if (instance == null) {
            instance = new AgoreManager(context);
        }
        return instance;
    }

    /**
     * Created on first use, as a live broadcast with volume reports and the microphone closed.
     * Null only if the engine can't be created.
     */
    public synchronized RtcEngine getEngine() {
        if (engine == null) {
            try {
                engine = RtcEngine.create(context, context.getString(R.string.agora_app_id), eventHandler);
                engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
                engine.enableAudioVolumeIndication(VOLUME_INTERVAL, 3);
                engine.muteLocalAudioStream(!micPhoneOpen);
                engine.muteAllRemoteAudioStreams(muteAll);
            } catch (Exception e) {
                Log.e(TAG, "voice engine not created", e);
            }
        }
        return engine;
    }

    /**
     * Joins channel as uid with the given client role (1 broadcaster, 2 audience), leaving the
     * previous channel first. Returns the engine's code: zero or more is success.
     */
    public int joinChanel(String token, String channel, String info, int uid, int role) {
        RtcEngine rtcEngine = getEngine();
        if (rtcEngine == null) {
            return -7;
        }
        if (lastChatRoomId != null) {
            leaveChanel();
        }
        rtcEngine.setClientRole(role);
        int code = rtcEngine.joinChannel(token, channel, info, uid);
        if (code >= 0) {
            lastChatRoomId = channel;
        }
        return code;
    }

    /**
     * Leaving also ends the room's background music, as the engine stops mixing with the channel.
     */
    public void leaveChanel() {
        AgoraMusicPlayerService service = AppCache.instance().getService();
        if (service != null) {
            service.stop();
        }
        if (engine != null) {
            engine.leaveChannel();
        }
        lastChatRoomId = null;
    }

    public boolean isSame(String channel) {
        return channel != null && channel.equals(lastChatRoomId);
    }

    public String getLastChatRoomId() {
        return lastChatRoomId;
    }

    /** On a seat the user broadcasts, otherwise only listens. */
    public void UpMic(boolean upMic) {
        RtcEngine rtcEngine = getEngine();
        if (rtcEngine != null) {
            rtcEngine.setClientRole(upMic ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
        }
    }

    public void setOpenMicPhone(boolean open) {
        micPhoneOpen = open;
        RtcEngine rtcEngine = getEngine();
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(!open);
        }
    }

    public boolean isMicPhoneOpen() {
        return micPhoneOpen;
    }

    public void muteAll(boolean mute) {
        muteAll = mute;
        RtcEngine rtcEngine = getEngine();
        if (rtcEngine != null) {
            rtcEngine.muteAllRemoteAudioStreams(mute);
        }
    }

    public boolean isMuteAll() {
        return muteAll;
    }

    public void setInEarMonitoringVolume(int vol) {
        RtcEngine rtcEngine = getEngine();
        if (rtcEngine != null) {
            rtcEngine.setInEarMonitoringVolume(vol);
        }
    }

    public void setRecordingSignalVolume(int vol) {
        RtcEngine rtcEngine = getEngine();
        if (rtcEngine != null) {
            rtcEngine.adjustRecordingSignalVolume(vol);
        }
    }

    public void setAudioMixingVolume(int vol) {
        RtcEngine rtcEngine = getEngine();
        if (rtcEngine != null) {
            rtcEngine.adjustAudioMixingVolume(vol);
        }
    }
}
