/*
 * Builds the panel with the mute, shop, setting and jgpbtn buttons, and keeps two pieces of state
 * fed by the event bus. is_jingongp is set from BottomChatRoomPanelMsg, and the role is stored in
 * the fragment arguments by UpdateRoleEvent. The bus registration spans onCreate to onDestroy, so
 * the subscribers receive events from creation to destruction, not only while the view exists.
 * Clicks read that state: jgpbtn sends the opposite of is_jingongp, and an ApplyUpMicEvent shows
 * the setting dot only for roles 1 and 2.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.message.BottomChatRoomPanelMsg;
import com.torsarex.xiaoErduo.user.message.event.ApplyUpMicEvent;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.CancelSettingEvent;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.message.event.UpdateRoleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

 /**
 *
 *此类包含静音、商城、设置和禁公屏按钮
 * */
public class ChatRoomNoMicMFragment extends ChatRoomBaseFragment {

    @BindView(R.id.mutevoiceBox)
    CheckBox mutevoiceBox;//静音

    @BindView(R.id.shangchengbtn)
    ImageButton shangchengbtn;

    @BindView(R.id.settingBox)
    ImageButton settingBox;

    @BindView(R.id.jgpbtn)
    ImageButton jgpbtn;

    @BindView(R.id.view_chatroom_manager_setting_notify)
    View viewNotify;


    @Override
    public int applyContent() {
        return R.layout.chatroom_nomicmanager;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // As in the other panels, the state is set before the listener, so the initial value does
        // not reach mute().
        mutevoiceBox.setChecked(isMutilAll());
        mutevoiceBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mute(isChecked);
        });
        //商城
        shangchengbtn.setOnClickListener((view) -> {
            EventBus.getDefault().post(new ShowFragmentEvent(3, "http://h5.dressmall.example//main/dressmall/index.html?type=android", "装扮商城"));
        });

        //设置
        settingBox.setOnClickListener((view) -> {
            setting();
            // This uses GONE, whereas the event handlers use INVISIBLE, which keeps the dot's
            // space in the layout.
            viewNotify.setVisibility(View.GONE);
        });

        //禁公屏
        jgpbtn.setOnClickListener((view) -> {
            // is_jingongp is not flipped here; it changes only when the next
            // BottomChatRoomPanelMsg arrives. Repeated clicks before then send the same value, for
            // example 1 while the flag is false.
            jingongp(!is_jingongp?1:0);
        });


    }

    /**
     * Starts false and is written only by onRecivedBottomChatRoomPanelMsg.
     */
    private boolean is_jingongp;

    /**
     * Under EventBus's default mode this runs on the posting thread, and it sets the image
     * directly from the message flag.
     */
    @Subscribe
    public void onRecivedBottomChatRoomPanelMsg(BottomChatRoomPanelMsg msg) {
        is_jingongp = msg.isIs_jingongp();
        jgpbtn.setImageResource(is_jingongp ? R.drawable.chatroom_jgp : R.drawable.chatroom_jgp_no);
    }

    /**
     * 通知
     */
    @Subscribe
    public void notifyEvents(BaseEvent event) {

        // The role comes from the arguments: -1 when there are none and 0 when the key is absent.
        // Both of those hide the dot, just as role 3 would.
        if (event instanceof ApplyUpMicEvent) {
            int role = getRole();
            boolean show = false;
            if (role == 1 || role == 2) {
                show = true;
            }
            viewNotify.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

        }

        //更新角色
        if (event instanceof UpdateRoleEvent) {
            updateRole(((UpdateRoleEvent) event).getRole());
        }

        // These are separate if blocks rather than else-if, so an event matching more than one of
        // these types runs each matching branch.
        if (event instanceof CancelSettingEvent) {
            viewNotify.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Reuses the existing arguments bundle when there is one, so other argument keys survive;
     * otherwise it creates a bundle holding only the role.
     */
    private void updateRole(int role) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putInt("role", role);
            setArguments(bundle);
        } else {
            bundle.putInt("role", role);
        }
    }

    /**
     * Bundle.getInt returns 0 for an absent key, so to notifyEvents both 0 and -1 mean there is no
     * known role.
     */
    private int getRole() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return -1;
        }
        return bundle.getInt("role");
    }

}
