/*
 * Records microphone audio to a new timestamped file in a fixed folder on external storage, and
 * plays back one file at a time, all through one shared instance. startRecord sets filePath to the
 * new file. startPlay, delete and getFilePath then use that path until startPlay(String) or
 * setFilePath replaces it. Playback prepares asynchronously: onPrepared reports the duration to
 * RecordListener and starts the player, and onCompletion releases the player and reports
 * playComplete. The isPause flag makes a startPlay after pausePlay resume the paused player
 * instead of opening the file again.
 */
package com.torsarex.xiaoErduo.user.widget.record;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 描述：录音播放工具类
 * 注意设置权限：<uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE"/>
 */

@SuppressWarnings("unused")
public class RecorderUtils implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener{
    private final String TAG = RecorderUtils.class.getSimpleName();
    /**
     * Shared instance created lazily by getInstance; desctory clears it so the next getInstance
     * builds a fresh one.
     */
    private static RecorderUtils recorderUtils = null;

    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;

    /**
     * Recording folder; it stays null while storage has never been mounted, and then filePath
     * becomes "null/<millis>.mp3".
     */
    private String path;
    private String fileName, filePath;

    private RecordListener recordListener;
    private RecorderUtils() {
        initParams();
    }

    /**
     * 单例实现工具类对象
     */
    public static RecorderUtils getInstance() {
        // The outer test skips locking once the instance exists; the inner test stops two threads
        // that both passed the outer test from each creating an instance.
        if (recorderUtils == null) {
            synchronized (RecorderUtils.class) {
                if (recorderUtils == null) {
                    recorderUtils = new RecorderUtils();
                }
            }
        }
        return recorderUtils;
    }

    /**
     * 初始化参数
     */
    private void initParams() {
        try {
            // When storage is not mounted, path keeps whatever value an earlier call set.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file = new File(Environment.getExternalStorageDirectory(), "taobaobao/record");
                if (!file.exists()) {
                    // mkdirs also creates missing parent folders; its result is not checked.
                    file.mkdirs();
                }
                path = file.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 录音
     */
    public void startRecord() {
        // Runs again so the folder is recreated if it was removed after construction.
        initParams();
        // The name is the current time in milliseconds, so a clock value of 123456 gives
        // "123456.mp3".
        fileName = System.currentTimeMillis() + ".mp3";
        filePath = path + "/" + fileName;
        // Any recorder still running is stopped and released first; filePath already points at the
        // new file, so the earlier file stays on disk.
        stopRecord();
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setOutputFile(filePath); // 设置录音文件存放的路径
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC); // 设置声音来源
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4); // 设置输出格式（MPEG_4）
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);//设置音频编码
            mediaRecorder.setAudioChannels(1); // 设置录音通道
            mediaRecorder.setAudioSamplingRate(44100); // 设置录音采样率
            mediaRecorder.setAudioEncodingBitRate(192000); // 设置录音的编码比特率
            // After 10,000 ms the recorder stops capturing on its own, but it is only released by
            // the next stopRecord or startRecord.
            mediaRecorder.setMaxDuration(1000 * 10);//最长10s
            mediaRecorder.prepare();
            mediaRecorder.start();

        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        try {
            if (mediaRecorder == null) {
                return;
            }
            // stop can throw if called very soon after start; the catch swallows that and finally
            // still releases the recorder.
            mediaRecorder.stop();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }

    /**
     * 播放录音
     */
    private boolean isPause = false;//是否暂停
    /**
     * While paused, the player is resumed and filePath is not read again, so a path passed in
     * during a pause is not played by that call.
     */
    public void startPlay() {
        try {
            Log.d(TAG, "startPlay - " + filePath);
            if (!isPause) {
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }
                if (mediaPlayer != null) {
                    // The old player is released before it is replaced; a late onPrepared from it
                    // is ignored by the identity check in onPrepared.
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//播放类型为音乐
                mediaPlayer.reset();
                mediaPlayer.setDataSource(filePath);
                // prepareAsync returns at once, and the actual start happens in onPrepared.
                mediaPlayer.prepareAsync();
            } else {
                // isPause is cleared once playback resumes.
                mediaPlayer.start();
                isPause = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // A file that cannot be opened is reported as playComplete, so listeners reset as if
            // playback had ended.
            if (recordListener != null) {
                recordListener.playComplete();
            }
        }
    }

    /**
     * 开始播放指定的录音
     *
     * @param filePath 路径
     */
    public void startPlay(String filePath) {
        this.filePath = filePath;
        startPlay();
    }

    /**
     * 暂停播放录音
     */
    public void pausePlay() {
        Log.d(TAG, "---------------pausePlay---------------");
        // Pausing only happens while the player is playing, so a pause before onPrepared has
        // started the player leaves isPause false.
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            isPause = true;
        }
    }

    /**
     * 停止播放录音
     */
    public void stopPlay() {
        if (mediaPlayer == null) {
            return;
        }
        // Cleared so the next startPlay opens the file again instead of calling start on a
        // released player.
        isPause = false;
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * 删除录音文件
     */
    public void delete() {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        // With filePath null, startPlay returns early until a new path is set.
        filePath = null;
    }

    /**
     * 判断是否正在播放
     *
     * @return true正在播放
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 设置录音文件路径
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 获取录音文件夹path
     */
    public String getPath() {
        return path;
    }

    /**
     * 获取录音文件的路径
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 获取当前播放位置
     */
    public int getCurDuration(){
        if(mediaPlayer != null){
            try{
                // getCurrentPosition can throw IllegalStateException in some player states; 0 is
                // returned then, and also when there is no player.
                return mediaPlayer.getCurrentPosition();
            }catch (Exception e){
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    /**
     * 播放总时间
     */
    public long getDuration() {
        if(mediaPlayer != null){
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * startPlay receives the duration in milliseconds just before playback starts; playComplete is
     * sent at the end of playback or when the file fails to open.
     */
    public interface RecordListener{
        void startPlay(int duration);
        void playComplete();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Skips callbacks from a player that a later startPlay has already replaced.
        if (mediaPlayer != this.mediaPlayer) {
            return;
        }
        int duration = mediaPlayer.getDuration();
        Log.d(TAG, "------------------ duration = " + duration);
        if(recordListener != null){
            recordListener.startPlay(duration);
        }
        this.mediaPlayer.start();
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d(TAG, "-----------------------onCompletion");
        // The player is released first, so by the time playComplete runs, isPlaying is false and
        // getDuration returns 0.
        stopPlay();
        if(recordListener != null){
            recordListener.playComplete();
        }
    }

    public void desctory() {
        recorderUtils = null;
    }
}
