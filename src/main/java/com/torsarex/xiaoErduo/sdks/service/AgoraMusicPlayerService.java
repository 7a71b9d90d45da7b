/*
 * Bound Android service that plays a list of Music tracks through an AgoraMusicPlayer and tracks
 * playback with a small state machine: idle, preparing, playing and paused. Clients bind through
 * PlayBinder, set the playlist and listeners, then call play, pause, resume, next or prev.
 * play(Music) stops the current track before starting another. Completion and error codes arrive
 * through onRecivedAudioMixingMessage, are routed onto uiHandler, and advance to another track
 * according to the play mode. While playing, mPublishRunnable reports the current position to
 * listeners once per second.
 */
package com.torsarex.xiaoErduo.sdks.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.torsarex.xiaoErduo.base.frames.database.tables.Music;
import com.torsarex.xiaoErduo.sdks.agore.AgoreManager;
import com.torsarex.xiaoErduo.sdks.service.player.AgoraMusicPlayer;
import com.torsarex.xiaoErduo.sdks.service.player.OnPlayerEventListener;
import com.torsarex.xiaoErduo.sdks.service.player.PlayModeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AgoraMusicPlayerService extends Service {

    private String TAG = AgoraMusicPlayerService.class.getSimpleName();
    /**
     * Interval in milliseconds between progress callbacks from mPublishRunnable.
     */
    private static final long TIME_UPDATE = 1000L;

    /**
     * Playback states held in mPlayState; only this class's methods move between them, and the isX
     * checks below compare against them.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    private AgoraMusicPlayer mPlayer;
    /**
     * Passed as the second argument to every mPlayer.start call; toggleLocalPlay and
     * togglePlayMode flip it.
     */
    private boolean localplay = false;
    /**
     * A plain list notified in insertion order; adding the same listener twice makes it hear every
     * event twice.
     */
    private List<OnPlayerEventListener> mListener = new ArrayList<>();
    private int mPlayState = STATE_IDLE;// 当前播放状态
    private PlayModeEnum mode = PlayModeEnum.LOOP; // 播放模式
    private int mPlayingPosition; // 正在播放的歌曲[List中]的位置
    private Music mPlayingMusic; // 正在播放的歌曲

    /**
     * Replaces the list without stopping playback or adjusting mPlayingPosition; play(int) wraps
     * the index if the new list is shorter.
     */
    public void setPlayList(List<Music> mMusicList) {
        this.mMusicList = mMusicList;
    }


    public void addListener(OnPlayerEventListener listener) {
        mListener.add(listener);
    }

    public void removeListener(OnPlayerEventListener listener) {
        mListener.remove(listener);
    }

    public void setMode(PlayModeEnum mode) {
        this.mode = mode;
    }

    public PlayModeEnum getMode() {
        return mode;
    }

    /**
     * Bound to the looper of the thread constructing the service, and used only to schedule
     * mPublishRunnable.
     */
    private final Handler mHandler = new Handler();

    public void setLocalplay(boolean localplay) {
        this.localplay = localplay;
    }

    public boolean isLocalplay() {
        return localplay;
    }

    public void toggleLocalPlay() {
        localplay = !localplay;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The player wraps the engine held by the manager at creation; play() swaps in a freshly
        // fetched engine if start returns a code of magnitude 7.
        mPlayer = new AgoraMusicPlayer(AgoreManager.getInstance(getApplicationContext()).getEngine());
    }


    @Override
    public void onDestroy() {
        // Removes the pending runnable so it stops rescheduling itself once the service is
        // destroyed.
        mHandler.removeCallbacks(mPublishRunnable);
        super.onDestroy();
    }

    /**
     * Only pauses a playing track; preparing, paused and idle states are left unchanged.
     */
    public void reset() {
        if (isPlaying()) {
            pause();
        }


    }

    /**
     * Forwards the code through uiHandler, so listener callbacks and next() run on that handler's
     * looper thread rather than the caller's; a null message is ignored.
     */
    public void onRecivedAudioMixingMessage(AudioMixingMessage msg) {
        if (msg != null) {
            Message message = uiHandler.obtainMessage(msg.getMsgCode());
            uiHandler.sendMessage(message);
        }

    }




    /**
     * On finish or error it stops the track, notifies each listener, then calls next(), which
     * follows the mode; for example, SINGLE restarts the same track. Other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() { //for report UI

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case AudioMixingMessage.AUDIOMIXONG_FINISHED:
                    stop();
                    if (mListener != null) {
                        for (OnPlayerEventListener listener : mListener) {
                            listener.onComplite();
                        }
                    }
                    next();

                    break;
                case AudioMixingMessage.AUDIOMIXONG_ERROR:
                    stop();
                    if (mListener != null) {
                        for (OnPlayerEventListener listener : mListener) {
                            listener.onException("播放错误");
                        }
                    }
                    next();
                    break;
            }
        }
    };


    ///--service bind
    public class PlayBinder extends Binder {
        /**
         * Hands bound clients the service instance itself, so they call its methods directly.
         */
        public AgoraMusicPlayerService getService() {
            return AgoraMusicPlayerService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder returns this same service.
        return new PlayBinder();
    }

    ///--playr
    private List<Music> mMusicList = new ArrayList<>(); // 正在播放的本地歌曲列表

    /**
     * Reposts itself every TIME_UPDATE ms whatever the state, but publishes getCurrentDuring only
     * while playing; pause and onDestroy take it off the queue.
     */
    private Runnable mPublishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                if (mListener != null) {
                    for (OnPlayerEventListener listener : mListener) {
                        listener.onPublish(AgoraMusicPlayerService.this.getCurrentDuring());
                    }
                }
            }
            mHandler.postDelayed(this, TIME_UPDATE);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Dispatches media-control actions; a missing or unknown action does nothing.
        // START_NOT_STICKY keeps the system from recreating a killed service without new intents.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "me.wcy.music.ACTION_MEDIA_PLAY_PAUSE":
                    playPause();
                    break;
                case "me.wcy.music.ACTION_MEDIA_NEXT":
                    next();
                    break;
                case "me.wcy.music.ACTION_MEDIA_PREVIOUS":
                    prev();
                    break;
            }
        }
        return Service.START_NOT_STICKY;
    }

    /**
     * Preparing is cancelled, playing pauses, paused resumes, and idle starts the track at
     * mPlayingPosition.
     */
    public void playPause() {
        if (isPreparing()) {
            stop();
        } else if (isPlaying()) {
            pause();
        } else if (isPausing()) {
            resume();
        } else {
            play(getPlayingPosition());
        }
    }

    /**
     * Wraps one step around the list. With 5 tracks, -1 becomes 4 and 5 becomes 0, so LOOP next
     * and prev cycle. Any negative value maps to the last track and any value at or beyond size
     * maps to the first.
     */
    public void play(int position) {
        if (mMusicList.isEmpty()) {
            return;
        }
        if (position < 0) {
            position = mMusicList.size() - 1;
        } else if (position >= mMusicList.size()) {
            position = 0;
        }
        mPlayingPosition = position;
        Music music = mMusicList.get(mPlayingPosition);
        play(music);
    }

    /**
     * Stops any current track, passes through PREPARING, and reaches PLAYING only after listeners
     * have had onChange; progress publishing then begins.
     */
    public void play(Music music) {
        stop();
        this.mPlayingMusic = music;
        mPlayState = STATE_PREPARING;

        // 引擎失效时重新获取引擎后再试一次
        if (Math.abs(mPlayer.start(music.getPath(), localplay)) == 7) {
            mPlayer.setEngine(AgoreManager.getInstance(getApplicationContext()).getEngine());
            mPlayer.start(music.getPath(), localplay);
        }

        if (mListener != null) {
            for (OnPlayerEventListener listener : mListener) {
                listener.onChange(music);
            }
        }


        mPlayState = STATE_PLAYING;
        mHandler.post(mPublishRunnable);
        if (mListener != null) {
            for (OnPlayerEventListener listener : mListener) {
                listener.onPlayerStart();
            }
        }
    }

    /**
     * Acts only from PREPARING or PAUSE; it restarts progress publishing and sends onPlayerStart.
     */
    public void resume() {
        if (!isPreparing() && !isPausing()) {
            return;
        }
        mPlayer.resume();
        mPlayState = STATE_PLAYING;

        // 开始更新进度
        mHandler.post(mPublishRunnable);
        if (mListener != null) {
            for (OnPlayerEventListener listener : mListener) {
                listener.onPlayerStart();
            }
        }
    }

    /**
     * pause() takes effect only from PLAYING, so listeners get onPlayerPause and progress stops
     * before the player is stopped and the state returns to IDLE.
     */
    public void stop() {
        if (isIdle()) {
            return;
        }
        pause();
        mPlayer.stop();
        mPlayState = STATE_IDLE;
    }

    /**
     * Does nothing unless PLAYING; removing mPublishRunnable halts progress until resume or play
     * posts it again.
     */
    public void pause() {
        if (!isPlaying()) {
            return;
        }
        mPlayer.pause();
        mPlayState = STATE_PAUSE;

        // 暂停更新进度
        mHandler.removeCallbacks(mPublishRunnable);
        if (mListener != null) {
            for (OnPlayerEventListener listener : mListener) {
                listener.onPlayerPause();
            }
        }

    }

    /**
     * Stops first, then picks by mode. SHUFFLE takes a random index, which may be the current one.
     * SINGLE replays the same index. LOOP plays index+1, wrapped by play(int): with 3 tracks,
     * index 2 goes to 0.
     */
    public void next() {
        stop();
        if (mMusicList.isEmpty()) {
            return;
        }
        switch (mode) {
            case SHUFFLE:
                mPlayingPosition = new Random().nextInt(mMusicList.size());
                play(mPlayingPosition);
                break;
            case SINGLE:
                play(mPlayingPosition);
                break;
            case LOOP:
            default:
                play(mPlayingPosition + 1);
                break;
        }
    }

    /**
     * Mirrors next(), but LOOP steps back, so from index 0 play(-1) wraps to the last track.
     */
    public void prev() {
        stop();
        if (mMusicList.isEmpty()) {
            return;
        }
        switch (mode) {
            case SHUFFLE:
                mPlayingPosition = new Random().nextInt(mMusicList.size());
                play(mPlayingPosition);
                break;
            case SINGLE:
                play(mPlayingPosition);
                break;
            case LOOP:
            default:
                play(mPlayingPosition - 1);
                break;
        }
    }

    /**
     * Seeks only while PLAYING or PAUSE, and reports the target position to listeners at once
     * instead of waiting for the next tick.
     */
    public void seekto(int position) {
        if (isPlaying() || isPausing()) {
            mPlayer.seek(position);
            if (mListener != null) {
                for (OnPlayerEventListener listener : mListener) {
                    listener.onPublish(position);
                }
            }
        }
    }

    public void volume(int i) {
        mPlayer.volume(i);
    }

    public int getVolume() {
        return mPlayer.getVolume();
    }

    public boolean isPreparing() {
        return mPlayState == STATE_PREPARING;
    }

    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    public boolean isPausing() {
        return mPlayState == STATE_PAUSE;
    }

    public boolean isIdle() {
        return mPlayState == STATE_IDLE;
    }

    public int getPlayingPosition() {
        return mPlayingPosition;
    }

    /**
     * Not range-checked here; play(int) wraps an invalid value when it uses it.
     */
    public void setmPlayingPosition(int mPlayingPosition) {
        this.mPlayingPosition = mPlayingPosition;
    }

    public Music getPlayingMusic() {
        return mPlayingMusic;
    }

    /**
     * The player's current position, which mPublishRunnable publishes.
     */
    public int getCurrentDuring() {
        return mPlayer.getCurrentPosition();
    }

    public int getAudioMixingDuration() {
        return mPlayer.getAudioMixingDuration();
    }

    /**
     * Flips localplay and restarts track pos, then seeks to the position read before the restart
     * so playback continues from there; the seek applies because play leaves the state PLAYING.
     */
    public void togglePlayMode(int pos) {
        localplay = !localplay;
        int position = getCurrentDuring();
        play(pos);
        seekto(position);
    }
}
