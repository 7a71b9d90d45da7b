// Stand-in for the Agora voice SDK 2.x engine (io.agora.rtc.RtcEngine). There is no audio device or media server here:
// channels live in this process (engines joined to one channel hear each other speak), an open
// microphone of a broadcaster "speaks" at a fixed level, and audio mixing runs on the clock for the file's length.
// Every callback is posted to the main looper, so Robolectric tests drive it by advancing the clock.
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Only join, volume and mixing-finished callbacks are made here; the SDK also reports leaving,
 * errors, and remote users joining or going offline.
 */
public class RtcEngine {
    /** The "media server": engines by channel name. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final int MIC_LEVEL = 120;
    /** Used when a mixing file's length can't be read (missing file, URL, unknown format). */
    static final long UNREADABLE_LENGTH_MS = 60_000L;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IRtcEngineEventHandler handler;
    private int profile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private String channel;
    private int uid;
    private boolean localMuted, remoteMuted;
    private int recordingVolume = 100;
    private int indicationInterval;
    private boolean mixing, mixPaused;
    private long mixLength, mixElapsed, mixStart;
    private int mixCycles;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        return new RtcEngine(handler);
    }

    private boolean isBroadcaster() {
        return profile == Constants.CHANNEL_PROFILE_COMMUNICATION || role == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private List<RtcEngine> others() {
        synchronized (CHANNELS) {
            List<RtcEngine> all = channel == null ? null : CHANNELS.get(channel);
            List<RtcEngine> list = all == null ? new ArrayList<>() : new ArrayList<>(all);
            list.remove(this);
            return list;
        }
    }

    public int setChannelProfile(int profile) {
        if (channel != null) {
            return -1;
        }
        this.profile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        this.role = role;
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        if (channel != null) {
            return -17;
        }
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        final int me = uid;
        synchronized (CHANNELS) {
            List<RtcEngine> list = CHANNELS.get(channelName);
            if (list == null) {
                CHANNELS.put(channelName, list = new ArrayList<>());
            }
            list.add(this);
        }
        main.post(() -> {
            if (handler != null) {
                handler.onJoinChannelSuccess(channelName, me, 0);
            }
        });
        scheduleIndication();
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        stopAudioMixing();
        synchronized (CHANNELS) {
            List<RtcEngine> list = CHANNELS.get(channel);
            if (list != null && list.remove(this) && list.isEmpty()) {
                CHANNELS.remove(channel);
            }
        }
        channel = null;
        main.removeCallbacks(indication);
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteMuted = muted;
        return 0;
    }

    /** volume 0..400, 100 = as recorded. */
    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return -2;
        }
        recordingVolume = volume;
        return 0;
    }

    /** volume 0..100 */
    public int setInEarMonitoringVolume(int volume) {
        // The value is only range-checked here; the SDK applies it to in-ear monitoring.
        return volume < 0 || volume > 100 ? -2 : 0;
    }

    /** Reports who speaks every interval ms while in a channel; interval <= 0 turns it off. */
    public int enableAudioVolumeIndication(int interval, int smooth) {
        // smooth is ignored here; the SDK uses it to smooth the reported volumes.
        indicationInterval = interval;
        scheduleIndication();
        return 0;
    }

    private void scheduleIndication() {
        main.removeCallbacks(indication);
        if (channel != null && indicationInterval > 0) {
            main.postDelayed(indication, indicationInterval);
        }
    }

    /** What this engine's user sends: an open microphone of a broadcaster, scaled by the recording volume. */
    private int level() {
        if (channel == null || !isBroadcaster() || localMuted) {
            return 0;
        }
        // A fixed level, not measured sound: recording volume 200 gives 240, and 400 would give
        // 480, capped to 255.
        return Math.min(255, MIC_LEVEL * recordingVolume / 100);
    }

    private final Runnable indication = new Runnable() {
        @Override
        public void run() {
            if (channel == null || indicationInterval <= 0) {
                return;
            }
            List<IRtcEngineEventHandler.AudioVolumeInfo> list = new ArrayList<>();
            list.add(volumeInfo(0, level()));
            if (!remoteMuted) {
                for (RtcEngine p : others()) {
                    int v = p.level();
                    if (v > 0) {
                        list.add(volumeInfo(p.uid, v));
                    }
                }
            }
            int total = 0;
            for (IRtcEngineEventHandler.AudioVolumeInfo i : list) {
                // total is the loudest single entry here, where the SDK reports the volume of the
                // whole mix.
                total = Math.max(total, i.volume);
            }
            if (handler != null) {
                handler.onAudioVolumeIndication(list.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]), total);
            }
            main.postDelayed(this, indicationInterval);
        }
    };

    private static IRtcEngineEventHandler.AudioVolumeInfo volumeInfo(int uid, int volume) {
        IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
        info.uid = uid;
        info.volume = volume;
        return info;
    }

    // ---- audio mixing: a clock over the file's length; onAudioMixingFinished when all cycles have run

    /** cycle: times to play, -1 for ever. */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        // loopback and replace are ignored and the mix is heard by no one; in the SDK they decide
        // whether only the local user hears the file and whether it replaces the microphone.
        if (filePath == null || filePath.isEmpty() || cycle == 0) {
            return -2;
        }
        stopAudioMixing();
        // No audio is decoded or played; only the length is used, so a URL "plays" for
        // UNREADABLE_LENGTH_MS where the SDK streams it for its real length.
        mixLength = lengthOf(filePath);
        mixCycles = cycle;
        mixElapsed = 0;
        mixStart = SystemClock.uptimeMillis();
        mixing = true;
        mixPaused = false;
        scheduleMixEnd();
        return 0;
    }

    private static long lengthOf(String path) {
        if (!new File(path).isFile()) {
            return UNREADABLE_LENGTH_MS;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms != null && Long.parseLong(ms) > 0) {
                return Long.parseLong(ms);
            }
        } catch (RuntimeException ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return UNREADABLE_LENGTH_MS;
    }

    private long mixElapsedNow() {
        return mixPaused ? mixElapsed : mixElapsed + SystemClock.uptimeMillis() - mixStart;
    }

    private final Runnable mixEnd = () -> {
        mixing = false;
        if (handler != null) {
            handler.onAudioMixingFinished();
        }
    };

    private void scheduleMixEnd() {
        main.removeCallbacks(mixEnd);
        if (mixing && !mixPaused && mixCycles > 0) {
            main.postDelayed(mixEnd, Math.max(0, mixLength * mixCycles - mixElapsedNow()));
        }
    }

    public int stopAudioMixing() {
        main.removeCallbacks(mixEnd);
        mixing = false;
        return 0;
    }

    public int pauseAudioMixing() {
        if (!mixing || mixPaused) {
            return 0;
        }
        mixElapsed = mixElapsedNow();
        mixPaused = true;
        main.removeCallbacks(mixEnd);
        return 0;
    }

    public int resumeAudioMixing() {
        if (!mixing || !mixPaused) {
            return 0;
        }
        mixPaused = false;
        mixStart = SystemClock.uptimeMillis();
        scheduleMixEnd();
        return 0;
    }

    /** pos in ms within the file. */
    public int setAudioMixingPosition(int pos) {
        if (!mixing) {
            return -3;
        }
        long elapsed = mixElapsedNow();
        mixElapsed = elapsed - elapsed % mixLength + Math.max(0, Math.min(pos, mixLength));
        mixStart = SystemClock.uptimeMillis();
        scheduleMixEnd();
        return 0;
    }

    public int getAudioMixingCurrentPosition() {
        return mixing ? (int) (mixElapsedNow() % mixLength) : 0;
    }

    public int getAudioMixingDuration() {
        return mixing ? (int) mixLength : 0;
    }

    /** volume 0..100 */
    public int adjustAudioMixingVolume(int volume) {
        // Only range-checked here; the SDK applies it to the mix.
        return volume < 0 || volume > 100 ? -2 : 0;
    }
}
