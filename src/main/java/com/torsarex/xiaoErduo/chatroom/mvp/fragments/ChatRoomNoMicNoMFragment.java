/*
 * Builds the smallest panel: a mute box that reflects isMutilAll() and passes changes to mute(),
 * and a shop button that posts a ShowFragmentEvent. It needs no presenter and subscribes to no
 * events.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageButton;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;

import org.greenrobot.eventbus.EventBus;

/*此类包含静音和商城按钮*/
public class ChatRoomNoMicNoMFragment extends ChatRoomBaseFragment {

    @BindView(R.id.mutevoiceBox)
    CheckBox mutevoiceBox;//静音

    @BindView(R.id.shangchengbtn)
    ImageButton shangchengbtn;

    @Override
    public int applyContent() {
        return R.layout.chatroom_nomicnomanager;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // Setting the state before adding the listener keeps the initial value from calling
        // mute().
        mutevoiceBox.setChecked(isMutilAll());
        mutevoiceBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mute(isChecked);
        });

        //商城
        shangchengbtn.setOnClickListener((view) -> {
            // The event is only posted on the default bus; the panel does nothing further with the
            // click.
            EventBus.getDefault().post(new ShowFragmentEvent(3, "http://h5.dressmall.example//main/dressmall/index.html?type=android", "装扮商城"));
        });


    }

}
