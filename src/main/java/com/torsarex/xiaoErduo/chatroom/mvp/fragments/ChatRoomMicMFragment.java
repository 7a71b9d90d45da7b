/*
 * A room control panel that sends mute, settings, shop and jgpbtn clicks and three volume sliders
 * to inherited methods. It registers with EventBus in onCreate and unregisters in onDestroy, so
 * events can arrive before its lazily built views exist or after they are gone. The user's role is
 * kept in the arguments bundle rather than a field. The slider positions live in static fields, so
 * a new instance restores the last levels.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.message.BottomChatRoomPanelMsg;
import com.torsarex.xiaoErduo.chatroom.widghts.MySeekBar;
import com.torsarex.xiaoErduo.user.message.event.ApplyUpMicEvent;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.CancelSettingEvent;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.message.event.UpdateRoleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatRoomMicMFragment extends ChatRoomBaseFragment {
    @BindView(R2.id.mutevoiceBox)
    CheckBox mutevoiceBox;
    @BindView(R2.id.shangchengbtn)
    ImageButton shangchengbtn;
    @BindView(R2.id.settingBox)
    ImageButton settingBox;
    @BindView(R2.id.jgpbtn)
    ImageButton jgpbtn;
    @BindView(R2.id.erfanSeekBar)
    MySeekBar erfanSeekBar;
    @BindView(R2.id.speckSeekBar)
    MySeekBar speckSeekBar;
    @BindView(R2.id.bgmicSeekBar)
    MySeekBar bgmicSeekBar;
    @BindView(R2.id.view_chatroom_manager_setting_notify)
    View viewNotify;

    @Override
    public int applyContent() {
        return R.layout.chatroom_micmanager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made while setArguments is still allowed, so updateRole can store a role that arrives
        // while the room screen is stopped.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        // Registering here, before the lazy view creation, is why handlers may run while the bound
        // views are still null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * This panel has no presenter.
     */
    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The initial state is set before the listener is attached, so it does not call mute.
        mutevoiceBox.setChecked(isMutilAll());
        mutevoiceBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mute(b);
            }
        });
        shangchengbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts a ShowFragmentEvent for whichever subscriber opens pages; this fragment
                // does not handle it.
                EventBus.getDefault().post(new ShowFragmentEvent(3, "http://h5.app.example//main/dressmall/index.html?type=android", "装扮商城"));
            }
        });
        settingBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setting();
                // Opening settings hides the notification dot that notifyEvents shows.
                viewNotify.setVisibility(View.GONE);
            }
        });
        jgpbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends 1 while the flag is off and 0 while it is on. The flag itself only changes
                // when a BottomChatRoomPanelMsg arrives.
                jingongp(!is_jingongp ? 1 : 0);
            }
        });

        erfanSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                erfanvol(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        speckSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                speakvol(i);
                // The level is recorded in the static field so the next view creation restores it.
                SPECKPROGRESS = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        bgmicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                BGMPROGRESS = i;
                bgmusicvol(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Applied directly, rather than relying on the listener call from setProgress below.
        bgmusicvol(BGMPROGRESS);
        speckSeekBar.setProgress(SPECKPROGRESS);
        bgmicSeekBar.setProgress(BGMPROGRESS);
        erfanSeekBar.setProgress(ERFANPROGRESS);
        erfanvol(0);
    }

    /**
     * Shared by all instances for the life of the process; the defaults are 50, 0 and 200.
     */
    public static int BGMPROGRESS = 50;
    public static int ERFANPROGRESS = 0;
    public static int SPECKPROGRESS = 200;
    /**
     * Mirrors the last BottomChatRoomPanelMsg and is false until one arrives.
     */
    private boolean is_jingongp;

    @Subscribe
    public void onRecivedBottomChatRoomPanelMsg(BottomChatRoomPanelMsg msg) {
        // Stored even when the views are absent, so the next jgpbtn click still sends the right
        // value.
        is_jingongp = msg.isIs_jingongp();
        // The panel is built lazily and may not have its views yet, or no longer.
        if (jgpbtn == null) {
            return;
        }
        jgpbtn.setImageResource(is_jingongp ? R.drawable.chatroom_jgp : R.drawable.chatroom_jgp_no);
    }

    @Subscribe
    public void notifyEvents(BaseEvent event) {
        if (event instanceof ApplyUpMicEvent) {
            int role = getRole();
            // Roles 1 and 2 show the dot; any other role, including -1 or an unset 0, hides it
            // while keeping its space.
            viewNotify.setVisibility((role == 1 || role == 2) ? View.VISIBLE : View.INVISIBLE);
        }
        if (event instanceof UpdateRoleEvent) {
            updateRole(((UpdateRoleEvent) event).getRole());
        }
        if (event instanceof CancelSettingEvent) {
            viewNotify.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the role in the arguments bundle; onCreate has already made one, so normally the
     * existing bundle is updated.
     */
    private void updateRole(int role) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            Bundle b = new Bundle();
            b.putInt("role", role);
            setArguments(b);
        } else {
            bundle.putInt("role", role);
        }
    }

    /**
     * Gives -1 without a bundle and 0 when no role has been stored yet.
     */
    private int getRole() {
        Bundle bundle = getArguments();
        return bundle == null ? -1 : bundle.getInt("role");
    }
}
