/*
 * Provides a music control panel that drives the shared AgoraMusicPlayerService and mirrors its
 * state. When the view is created lazily, the fragment binds the service. Once connected, the
 * connection stores the service in AppCache and calls initView, which paints the current track,
 * registers the player listener and wires the controls. Player callbacks and resetPlayView post
 * their view changes through runOnUiThread. On view destruction the listener is removed and the
 * service unbound, which relies on bindService having created the connection.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxSeekBar;
import com.torsarex.xiaoErduo.base.frames.database.tables.Music;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ShareMusicPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ShareMusicView;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;
import com.torsarex.xiaoErduo.sdks.service.AppCache;
import com.torsarex.xiaoErduo.sdks.service.player.OnPlayerEventListener;
import com.torsarex.xiaoErduo.sdks.service.player.PlayModeEnum;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MusicControllFragment extends MvpFragment<ShareMusicPresenter> implements ShareMusicView.View{
    @BindView(R2.id.tv_currentTime)
    TextView tvCurrentTime;
    @BindView(R2.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R2.id.tv_totalTime)
    TextView tvTotalTime;
    @BindView(R2.id.iv_mode)
    ImageView ivMode;
    @BindView(R2.id.iv_prev)
    ImageView ivPrev;
    @BindView(R2.id.iv_next)
    ImageView ivNext;
    @BindView(R2.id.iv_play)
    ImageView ivPlay;
    @BindView(R2.id.checkbox)
    TextView checkbox;
    @BindView(R2.id.avtor_img)
    CircleImageView avtorImg;
    @BindView(R2.id.musicNameTv)
    TextView musicNameTv;
    @BindView(R2.id.musicNameTvx)
    TextView musicNameTvx;
    @BindView(R2.id.uploadUserNameTv)
    TextView uploadUserNameTv;
    @BindView(R2.id.layout1)
    RelativeLayout layout1;
    @BindView(R2.id.layout2)
    LinearLayout layout2;
    @BindView(R2.id.volume_seek_bar)
    SeekBar volumeSeekBar;
    @BindView(R2.id.controlllayout)
    ViewGroup controlllayout;
    /**
     * Created in bindService and reused in onDestroyViewLazy to unbind the same connection.
     */
    private PlayServiceConnection playServiceConnection;
    /**
     * Optional hook called after the start and pause callbacks update the play button; while it is
     * null, nothing is notified.
     */
    private OnPlayListener onPlayListener;

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    /**
     * from 0 shows both layouts with the first background and hides musicNameTvx; from 1 hides
     * both layouts, shows musicNameTvx and uses the second background; any other value hides all
     * three and uses the second background. The views must already be bound.
     */
    public void setfrom(int from){
        layout1.setVisibility(from==0?View.VISIBLE:View.GONE);
        layout2.setVisibility(from==0?View.VISIBLE:View.GONE);
        musicNameTvx.setVisibility(from==1?View.VISIBLE:View.GONE);
        controlllayout.setBackgroundResource(from==0?R.drawable.chatroom_control_bg1:R.drawable.chatroom_role_panle_shape);
    }

    @Override
    public int applyContent() {
        return R.layout.chatroom_panel_musiccontroll;
    }

    @Override
    public ShareMusicPresenter createPresenter() {
        return new ShareMusicPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Binding at this point means the views exist by the time the connection callback calls
        // initView.
        bindService();
    }
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }


    @Override
    protected void onDestroyViewLazy() {
        // playerService stays null if the connection never completed, so the listener is removed
        // only once it has been set.
        if (playerService != null) {
            playerService.removeListener(onPlayerEventListener);
        }
        getActivity().unbindService(playServiceConnection);
        super.onDestroyViewLazy();
    }



    /**
     * Set in initView from AppCache, so it stays null until the service connects; resetPlayView
     * reads it without a null check.
     */
    AgoraMusicPlayerService playerService;
    /**
     * Registered with the service in initView; most callbacks return early once the fragment is
     * detached.
     */
    OnPlayerEventListener onPlayerEventListener = new OnPlayerEventListener() {
        @Override
        public void onReset() {
            Log.e("TAG", "onReset:");
            if (isDetached()) return;
            resetPlayView(null);
        }

        @Override
        public void onChange(Music music) {
            Log.e("TAG", "onChange:"+music.getTitle());
            if (isDetached()) return;
            resetPlayView(music);
        }

        @Override
        public void onPlayerStart() {
            if (isDetached()) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("TAG", "onPlayerStart:");
                    ivPlay.setSelected(true);
                    if(onPlayListener!=null)onPlayListener.onPlaying();
                }
            });

        }

        @Override
        public void onPlayerPause() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isDetached()) return;
                    Log.e("TAG", "onPlayerPause:");
                    ivPlay.setSelected(false);
                    if(onPlayListener!=null)onPlayListener.onPlaying();
                }
            });
        }

        @Override
        public void onPublish(final int progress) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isDetached()) return;
                    sbProgress.setProgress(progress);
                    tvCurrentTime.setText(formatTime("mm:ss", progress));
                }
            });
        }

        @Override
        public void onException(String msg) {
            if (isDetached()) return;
            resetPlayView(null);
        }

        @Override
        public void onComplite() {
            if (isDetached()) return;
            resetPlayView(null);
        }
    };

    /**
     * Runs only after the service connects; playerService must be assigned first because
     * resetPlayView and setModelView both read it.
     */
    private void initView() {
        playerService = AppCache.instance().getService();
        resetPlayView(playerService.getPlayingMusic());
        playerService.addListener(onPlayerEventListener);
        // A SeekBar's default max is already 100, so setting the progress before the max does not
        // clip it.
        volumeSeekBar.setProgress(playerService.getVolume());
        volumeSeekBar.setMax(100);

        setModelView(playerService.getMode());
        // Each control reacts only to the first click in any one-second window; prev, play/pause
        // and next call the service directly.
        RxView.clicks(ivMode).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> p.switchPlayMode(playerService));
        RxView.clicks(ivPrev).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> playerService.prev());
        RxView.clicks(ivPlay).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> playerService.playPause());
        RxView.clicks(ivNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> playerService.next());

        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            // Dragging the thumb pauses playback; releasing it seeks to the thumb position and
            // resumes, and onProgressChanged does nothing in either case.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                playerService.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playerService.seekto(seekBar.getProgress());
                playerService.resume();
            }
        });
        // skipInitialValue drops the value that RxSeekBar emits on subscribe, so only changes made
        // afterwards reach the service's volume.
        RxSeekBar.changes(volumeSeekBar).skipInitialValue().subscribe(integer -> playerService.volume(integer));
        // Toggles the play mode for the current track position; resetPlayView sets this view's
        // label from isLocalplay.
        RxView.clicks(checkbox).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if(playerService!=null){
                playerService.togglePlayMode(playerService.getPlayingPosition());
            }
        });
    }

    private Intent intent;

    private void bindService() {
        intent = new Intent();
        intent.setClass(getContext(), AgoraMusicPlayerService.class);
        // The connection holds the fragment only weakly, so a pending bind does not keep a
        // destroyed fragment alive.
        playServiceConnection = new PlayServiceConnection(this);
        getActivity().bindService(intent, playServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private static class PlayServiceConnection implements ServiceConnection {
        private WeakReference<MusicControllFragment> weakReference;

        public PlayServiceConnection(MusicControllFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service is cached in AppCache before the fragment reference is checked, so the
            // service is stored even if initView is then skipped.
            AgoraMusicPlayerService playService = ((AgoraMusicPlayerService.PlayBinder) service).getService();
            AppCache.instance().setService(playService);
            MusicControllFragment playActivity = weakReference.get();
            if (playActivity == null) return;
            playActivity.initView();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("TAG", "onServiceDisconnected");
        }
    }


    public void resetPlayView(final Music music){
       // A null track resets the display to its placeholders.
       getActivity().runOnUiThread(new Runnable() {
           @Override
           public void run() {
               if (music != null) {
                   ImageLoaderProxy.getInstance().display(mContext, music.getCover(), R.drawable.ic_default_songimg, avtorImg);
               } else {
                   avtorImg.setImageResource(R.drawable.ic_default_songimg);
               }
               // This reads playerService without a check, so the method must only be called after
               // initView has set it.
               setModelView(playerService.getMode());
               checkbox.setText(playerService.isLocalplay() ? "本地播放" : "厅内播放");
               musicNameTv.setText(music == null ? "暂无歌曲" : music.getTitle());
               musicNameTvx.setText(music == null ? "暂无歌曲" : music.getTitle());
               uploadUserNameTv.setText(music == null ? "" : music.getArtist());
               // The progress is set before the max; a track's current and total times are then
               // formatted from the seek bar's progress and max.
               sbProgress.setProgress(music == null ? 0 : playerService.getCurrentDuring());
               sbProgress.setMax(music == null ? 100 : playerService.getAudioMixingDuration());
               tvCurrentTime.setText(music == null ? "00:00" : formatTime("mm:ss", sbProgress.getProgress()));
               tvTotalTime.setText(music == null ? "00:00" : formatTime("mm:ss", sbProgress.getMax()));
               // The play button follows isPlaying only when a track is present.
               if (music == null) {
                   ivPlay.setSelected(false);
               } else if (playerService.isPlaying()) {
                   ivPlay.setSelected(true);
               } else {
                   ivPlay.setSelected(false);
               }
           }
       });
    }

    @Override
    public void setModelView(PlayModeEnum playModeEnum) {
        // The enum's numeric value becomes the drawable's level, which selects the image shown for
        // the mode.
        ivMode.setImageLevel(playModeEnum.value());
    }


    /**
     * Minutes are not wrapped at 60: 125000 gives m=2, s=5 and "02:05", while 3600000 gives
     * "60:00"; the "mm" and "ss" tokens in pattern are replaced in that order.
     */
    public String formatTime(String pattern, long milli) {
        int m = (int) (milli / DateUtils.MINUTE_IN_MILLIS);
        int s = (int) ((milli / DateUtils.SECOND_IN_MILLIS) % 60);
        String mm = String.format(Locale.getDefault(), "%02d", m);
        String ss = String.format(Locale.getDefault(), "%02d", s);
        return pattern.replace("mm", mm).replace("ss", ss);
    }


    /**
     * The host implements this; onPlaying is called both when playback starts and when it pauses.
     */
    public interface OnPlayListener {
        void onPlaying();
    }
}
