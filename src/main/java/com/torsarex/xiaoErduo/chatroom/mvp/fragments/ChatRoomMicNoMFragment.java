/*
 * Builds a microphone panel whose mute box and three seek bars feed the base fragment's mute,
 * erfanvol, speakvol and bgmusicvol calls, plus a button that posts a ShowFragmentEvent. The bar
 * positions live in static fields, so they outlast each instance: speck_progress and ERFANPROGRESS
 * here, and BGMPROGRESS in ChatRoomMicMFragment, which this panel also writes. onCreateViewLazy
 * attaches every listener first and only then restores the stored positions. As a result, a
 * restored position that differs from the bar's current one also reaches the volume methods
 * through the listeners.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.widghts.MySeekBar;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;

import org.greenrobot.eventbus.EventBus;

/*此类包含静音和耳返 和伴奏音量的调整
 * */
public class ChatRoomMicNoMFragment extends ChatRoomBaseFragment {

    @BindView(R.id.mutevoiceBox)
    CheckBox mutevoiceBox;//静音

    @BindView(R.id.shangchengbtn)
    ImageButton shangchengbtn;


    /**
     * Each bar's listener ignores fromUser, so setProgress calls made in code reach the volume
     * methods just as drags do.
     */
    @BindView(R.id.erfanSeekBar)
    MySeekBar erfanSeekBar;
    @BindView(R.id.speckSeekBar)
    MySeekBar speckSeekBar;
    @BindView(R.id.mic_bgmicSeekBar)
    MySeekBar bgmicSeekBar;

    //耳返进度
    public static int ERFANPROGRESS = 0;
    //人声进度
    public static int speck_progress = 200;


    @Override
    public int applyContent() {
        return R.layout.chatroom_micnomanager;
    }

    @Override
    public MvpPresenter createPresenter() {
        // There is no presenter: every action goes straight to inherited methods or to the event
        // bus.
        return null;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);


        // The box is checked before its listener is attached, so showing the current isMutilAll()
        // state does not call mute().
        mutevoiceBox.setChecked(isMutilAll());

        mutevoiceBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mute(isChecked);
            }
        });


        //商城
        shangchengbtn.setOnClickListener((view) -> {
            // The event is only posted on the default bus; the panel itself does nothing else with
            // the click.
            EventBus.getDefault().post(new ShowFragmentEvent(3, "http://h5.dressmall.example//main/dressmall/index.html?type=android", "装扮商城"));
        });

        //耳返
        erfanSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                erfanvol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //人声大小
        speckSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speakvol(progress);
                // The value is stored after speakvol runs, so the next instance restores it; until
                // the first change the field holds its starting value of 200.
                speck_progress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //伴奏大小
        bgmicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This writes the static field in ChatRoomMicMFragment, so both panels start from
                // the last position set in either one.
                ChatRoomMicMFragment.BGMPROGRESS = progress;
                bgmusicvol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //人声大小
        speckSeekBar.setProgress(speck_progress);
        //伴奏大小
        bgmicSeekBar.setProgress(ChatRoomMicMFragment.BGMPROGRESS);
        //耳返
        erfanSeekBar.setProgress(ERFANPROGRESS);
        erfanvol(0);


    }

}
