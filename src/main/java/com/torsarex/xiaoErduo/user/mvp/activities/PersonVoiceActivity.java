/*
 * Screen for recording, replaying, clearing and returning a single voice clip, built around the
 * shared RecorderUtils singleton and a RingLayout ring control. The permission overlay gets the
 * first touch and asks for microphone access before the ring can receive input. The ring's start,
 * pause and end callbacks then drive RecorderUtils to record or play, and RecorderUtils reports
 * the start and end of playback back to the ring and wave views. A clip path passed in the
 * voicePath extra puts the screen into a playback-and-delete mode, flagged by onlineRecord. When
 * the screen is left, setResult hands the caller a path and a length in whole units, either after
 * upload or, when delete has set needNull, on back press.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.presenter.PersonVoicePresenter;
import com.torsarex.xiaoErduo.user.mvp.view.PersonVoiceView;
import com.torsarex.xiaoErduo.user.widget.record.RecorderUtils;
import com.torsarex.xiaoErduo.user.widget.record.RingLayout;
import com.torsarex.xiaoErduo.user.widget.record.WaveView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PersonVoiceActivity extends MvpActivity<PersonVoicePresenter> implements PersonVoiceView.View {
    private final String TAG = getClass().getSimpleName();
    @BindView(R2.id.iv_person_voice_back)
    ImageView ivPersonVoiceBack;
    @BindView(R2.id.tv_person_voice_notice)
    TextView tvPersonVoiceNotice;
    @BindView(R2.id.iv_person_voice_wave)
    WaveView ivPersonVoiceWave;
    @BindView(R2.id.iv_person_voice_clear)
    ImageView ivPersonVoiceClear;
    @BindView(R2.id.iv_person_voice_upload)
    ImageView ivPersonVoiceUpload;
    @BindView(R2.id.iv_person_voice_record)
    RingLayout ivPersonVoiceRecord;
    @BindView(R2.id.ll_person_voice_control)
    LinearLayout llControl;
    @BindView(R2.id.tv_person_voice_upload)
    TextView tvPersonVoiceUpload;
    @BindView(R2.id.tv_person_voice_play)
    TextView tvPersonVoicePlay;
    @BindView(R2.id.fl_permission)
    FrameLayout flPermission;
    @BindView(R2.id.fl_person_voice_permission)
    RelativeLayout flPersonVoicePermission;

    /**
     * True while the clip on screen came in through the voicePath extra rather than being recorded
     * here. It turns the upload button into a delete button, and delete and clearRecord reset it.
     */
    private boolean onlineRecord = false;
    /**
     * Set by delete so that onBackPressed still reports a result to the caller. upload clears it
     * so that the result it has just set is not redone on the way out.
     */
    private boolean needNull = false;
    /**
     * Last answer from permissionRequest. The property branch writes it directly and the request
     * branch writes it inside the permission callback.
     */
    private boolean hasPermission = false;

    @Override
    public int applyContent() {
        return R.layout.activity_person_voice;
    }

    @Override
    public PersonVoicePresenter createPresenter() {
        return new PersonVoicePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {

        // The overlay consumes a gesture only while permission is missing. If permission is
        // granted, the listener returns false on ACTION_DOWN, so the rest of the gesture goes to
        // the views beneath it. Every other action is consumed.
        flPermission.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return !permissionRequest();
            }
            return true;
        });
        // RecorderUtils calls back here when playback begins and hands over the clip length. The
        // ring then runs in playback mode for that duration, with the pause icon shown and the
        // wave running. playComplete stops the ring.
        RecorderUtils.getInstance().setRecordListener(new RecorderUtils.RecordListener() {
            @Override
            public void startPlay(int duration) {
                switchNotice(true);
                llControl.setVisibility(View.VISIBLE);
                ivPersonVoiceRecord.setValue(duration);
                ivPersonVoiceRecord.start(false);
                ivPersonVoiceRecord.setCenter(R.drawable.record_pause);
                ivPersonVoiceWave.start();
            }

            @Override
            public void playComplete() {
                ivPersonVoiceRecord.stopRing();
            }
        });
        // The ring reports state changes with isRecord telling whether it is in recording or
        // playback mode, and each callback mirrors that change onto RecorderUtils and the wave
        // view.
        ivPersonVoiceRecord.setRingStateChangeListener(new RingLayout.RingStateChangeListener() {
            @Override
            public void ringStart(boolean isRecord) {
                ivPersonVoiceWave.start();
                if (!isRecord) {
                    llControl.setVisibility(View.VISIBLE);
                    ivPersonVoiceRecord.setCenter(R.drawable.record_pause);
                    RecorderUtils.getInstance().startPlay();
                }
                if (isRecord) {
                    RecorderUtils.getInstance().startRecord();
                }
            }

            @Override
            public int getSeek() {
                return RecorderUtils.getInstance().getCurDuration();
            }

            @Override
            public void ringPause(boolean isRecord) {
                ivPersonVoiceWave.pause();
                if (!isRecord) {
                    ivPersonVoiceRecord.setCenter(R.drawable.record_start);
                    RecorderUtils.getInstance().pausePlay();
                }
                // Pausing while recording ends the take instead of suspending it. The recording is
                // stopped, the wave is cleared and playback of the new clip starts at once.
                if (isRecord) {
                    RecorderUtils.getInstance().stopRecord();
                    ivPersonVoiceWave.release();
                    RecorderUtils.getInstance().startPlay();
                }
            }

            @Override
            public void ringEnd(boolean isRecord) {
                ivPersonVoiceWave.release();
                if (!isRecord) {
                    // With no file path there is nothing to play, so the ring goes back to user
                    // control with the touch icon. Otherwise playback is stopped and the start
                    // icon is shown for a replay.
                    if (TextUtils.isEmpty(RecorderUtils.getInstance().getFilePath())) {
                        ivPersonVoiceRecord.setControl(true);
                        ivPersonVoiceRecord.setCenter(R.drawable.record_touch);
                    } else {
                        ivPersonVoiceRecord.setCenter(R.drawable.record_start);
                        RecorderUtils.getInstance().stopPlay();
                    }
                }
                if (isRecord) {
                    RecorderUtils.getInstance().stopRecord();
                }
            }

            @Override
            public void restart(boolean isRecord) {
                ivPersonVoiceWave.start();
            }
        });
        // A non-empty voicePath extra means an existing clip. The notice switches to its recorded
        // text, the upload button becomes delete, the ring is taken out of user control and
        // stopped, and the control row is shown.
        String filePath = getIntent().getStringExtra("voicePath");
        if (!TextUtils.isEmpty(filePath)) {
            switchNotice(true);
            switchUpload(false);
            RecorderUtils.getInstance().setFilePath(filePath);
            ivPersonVoiceRecord.setControl(false);
            ivPersonVoiceRecord.stopRing();
            onlineRecord = true;
            llControl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.iv_person_voice_back, R2.id.iv_person_voice_record, R2.id.iv_person_voice_clear, R2.id.iv_person_voice_upload})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_person_voice_back) {
            onBackPressed();
        } else if (id == R.id.iv_person_voice_record) {
            // handled by the ring's own touch logic
        } else if (id == R.id.iv_person_voice_clear) {
            showClearTips();
        } else if (id == R.id.iv_person_voice_upload) {
            // For a clip that came from the caller, this button deletes it after a confirmation
            // dialog. For a fresh recording it returns the clip straight away.
            if (onlineRecord) {
                showDeleteTips();
            } else {
                upload();
            }
        }
    }

    private void switchNotice(boolean isRecorded) {
        // When isRecorded is false, the play label is hidden with INVISIBLE, so it keeps its
        // space, and the default notice text comes back.
        tvPersonVoicePlay.setVisibility(isRecorded ? View.VISIBLE : View.INVISIBLE);
        tvPersonVoiceNotice.setText(isRecorded ? R.string.person_voice_notice_recorded : R.string.person_voice_notice_normal);
    }

    private void switchUpload(boolean isUpload) {
        // One button serves as both upload and delete; only its icon and label change.
        ivPersonVoiceUpload.setImageResource(isUpload ? R.drawable.record_upload : R.drawable.record_delete);
        tvPersonVoiceUpload.setText(isUpload ? R.string.person_voice_upload : R.string.person_voice_delete);
    }

    @SuppressLint("CheckResult")
    private boolean permissionRequest() {
        // A non-empty value for this system property switches to the direct microphone probe below
        // instead of the runtime permission request. getProp gives null, or an empty line, when
        // the property cannot be read.
        String vivoVersion = getProp("ro.vivo.os.version");
        if (TextUtils.isEmpty(vivoVersion)) {
            // Asks for audio recording and external storage writing together, and the callback
            // gets a single combined flag. On refusal a tip is shown, the overlay stays visible
            // and the app settings screen opens so the user can grant access by hand.
            PermissionAPIProxy.getInstance()
                    .request(PersonVoiceActivity.this,
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission) { // 用户同意使用权限
                            flPermission.setVisibility(View.GONE);
                        } else {
                            Toasty.showTip(mContext, getString(R.string.person_voice_permission));
                            flPermission.setVisibility(View.VISIBLE);
                            toSetting();
                        }
                        hasPermission = permission;
                    });
        } else {
            boolean hasVivoPermission = isHasRecordPermission();
            if (hasVivoPermission) {
                flPermission.setVisibility(View.GONE);
            } else {
                flPermission.setVisibility(View.VISIBLE);
            }
            hasPermission = hasVivoPermission;
        }
        return hasPermission;
    }

    private void toSetting() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // NEW_TASK lets the settings screen open in its own task. Any failure to start it is
            // only logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            PersonVoiceActivity.this.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void delete() {
        //意为删除云录音，置空filepath
        RecorderUtils.getInstance().stopPlay();
        RecorderUtils.getInstance().delete();
        onlineRecord = false;
        switchUpload(true);
        switchNotice(false);
        llControl.setVisibility(View.INVISIBLE);
        ivPersonVoiceRecord.stopRing();
        // Marks that the caller must still be told about the removal when the user backs out.
        needNull = true;

    }

    private void upload() {
        //意味着本地录音，上传文件
        needNull = false;
        setUploadData();
        onBackPressed();
    }

    private void setUploadData() {
        String filePath = RecorderUtils.getInstance().getFilePath();
        // Integer division drops the remainder, so a length of 12500 becomes 12.
        int time = (int) (RecorderUtils.getInstance().getDuration() / 1000L);
        Intent intent = new Intent();
        intent.putExtra("voicePath", filePath);
        intent.putExtra("voice_time", time);
        // The caller receives RESULT_OK with voicePath and voice_time both after upload and after
        // a delete followed by back.
        setResult(RESULT_OK, intent);
    }

    private void clearRecord() {
        //清除本地录音
        switchNotice(false);
        RecorderUtils.getInstance().stopPlay();
        RecorderUtils.getInstance().stopRecord();
        // Sets the ring value to 10000 and passes true to start. Playback instead uses the clip
        // length and passes false.
        ivPersonVoiceRecord.setValue(10000);
        ivPersonVoiceRecord.start(true);
        ivPersonVoiceRecord.setCenter(R.drawable.record_touch);
        ivPersonVoiceWave.release();
        llControl.setVisibility(View.INVISIBLE);
        onlineRecord = false;
        switchUpload(true);
    }


    private void showClearTips() {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(PersonVoiceActivity.this);
        normalDialog.setTitle(null);
        normalDialog.setMessage(R.string.person_voice_tip_clear);
        // Confirm sits on the negative button and cancel on the positive one. Cancel has a null
        // listener, so it only dismisses the dialog.
        normalDialog.setNegativeButton(R.string.person_voice_sure,
                (dialog, which) -> clearRecord());
        normalDialog.setPositiveButton(R.string.person_voice_cancel,
                null);
        normalDialog.show();
    }

    private void showDeleteTips() {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(PersonVoiceActivity.this);
        normalDialog.setTitle(null);
        normalDialog.setMessage(R.string.person_voice_tip_delete);
        normalDialog.setNegativeButton(R.string.person_voice_sure,
                (dialog, which) -> delete());
        normalDialog.setPositiveButton(R.string.person_voice_cancel,
                null);
        normalDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the ring whenever the screen leaves the foreground.
        ivPersonVoiceRecord.pauseRing();
    }

    @Override
    protected void onDestroy() {
        // The recorder is reached through getInstance, so playback is stopped and the recorder is
        // torn down before the activity goes away.
        RecorderUtils.getInstance().stopPlay();
        RecorderUtils.getInstance().desctory();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // After a delete, the clip is removed again and the result is written before the screen
        // finishes. This way the caller learns of the change even though upload was never pressed.
        if (needNull) {
            RecorderUtils.getInstance().delete();
            setUploadData();
        }
        super.onBackPressed();
    }

    // Probes the microphone directly, since some ROMs report the permission as granted regardless
    private boolean isHasRecordPermission() {
        final int sampleRate = 44100;
        // Opens the microphone at 44100 Hz, stereo, 16-bit PCM, with the smallest buffer the
        // device allows, only to see whether recording can start.
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Whether the start threw (and was logged above) or was silently refused, the state is
        // then not RECORDING. In both branches the recorder is released before returning.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // Needs Permission
            audioRecord.release();
            return false;
        } else {
            // stop recording
            audioRecord.stop();
            audioRecord.release();
        }
        return true;
    }

    public static String getProp(String property) {
        BufferedReader reader = null;
        try {
            // Runs the getprop shell command and returns only the first line of its output. An
            // IOException gives null, and the reader is closed whenever it was opened.
            Process process = Runtime.getRuntime().exec("getprop " + property);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            return reader.readLine();
        } catch (final IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The resultCode argument is used as the request code, so the caller's onActivityResult
     * receives it as requestCode. A null or empty filePath opens the screen without an existing
     * clip.
     */
    public static void toPersonVoiceActivity(Activity activity, int resultCode, String filePath) {
        Intent intent = new Intent(activity, PersonVoiceActivity.class);
        intent.putExtra("voicePath", filePath);
        activity.startActivityForResult(intent, resultCode);
    }
}
