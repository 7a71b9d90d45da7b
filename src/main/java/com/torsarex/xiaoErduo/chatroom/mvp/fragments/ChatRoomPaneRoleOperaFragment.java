/*
 * Role-operation panel, shown as the third child of the bottom bar. It holds four child panels in
 * one container and shows exactly one, picked from the role and on-mic flags in
 * BottomChatRoomPanelMsg. A music control strip appears only for on-mic users while the cached
 * music service has a playing track. Tapping the empty area posts OperaPanelEvent(3), which makes
 * the bottom bar hide all its panels.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.DataRoleWrapper;
import com.torsarex.xiaoErduo.chatroom.message.BottomChatRoomPanelMsg;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.MusicControllFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomPane_RoleOperaPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomPanel_RoleOperaView;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;
import com.torsarex.xiaoErduo.sdks.service.AppCache;
import com.torsarex.xiaoErduo.user.message.OperaPanelEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatRoomPaneRoleOperaFragment extends MvpFragment<ChatroomPane_RoleOperaPresenter> implements ChatroomPanel_RoleOperaView.View {
    @BindView(R2.id.container)
    FrameLayout container;
    /**
     * Music control strip. Its visibility is recomputed in both onResumeLazy and the
     * BottomChatRoomPanelMsg handler.
     */
    @BindView(2131493056)
    LinearLayout contolllayout;


    @Override
    public int applyContent() {
        return R.layout.chatroom_panel_roleopera_fragment;
    }

    @Override
    public ChatroomPane_RoleOperaPresenter createPresenter() {
        return new ChatroomPane_RoleOperaPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private int role;

    private boolean isUpMic;

    private boolean is_gag;
    private boolean is_jingongp;

    @Override
    public void notifyView(DataRoleWrapper dataRoleWrapper) {

    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        ((MusicControllFragment) getChildFragmentManager().findFragmentById(R.id.musiccontrollfg)).setfrom(1);
        // Panels are added only here, so events that arrive before the view exists find an empty
        // list and only store their flags.
        addAndHideAll();


    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Recomputed on each resume because music may have started or stopped while the panel was
        // hidden.
        AgoraMusicPlayerService service = AppCache.instance().getService();
        boolean isShow = service != null && service.getPlayingMusic() != null;
        contolllayout.setVisibility(isUpMic && isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick(2131493106)
    void click(View view) {
        // Only the empty area posts OperaPanelEvent(3), which the bottom bar uses to close every
        // panel.
        if (view.getId() == R.id.emptylayout) {
            EventBus.getDefault().post(new OperaPanelEvent(3));

        }
    }



    /**
     * Hides all four panels, each in its own transaction, then shows the chosen one. Valid indexes
     * are 0 to 3.
     */
    private void show(int index) {
        for (Fragment fragment : fragments) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();

        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.show(fragments.get(index));
        transaction.commitAllowingStateLoss();
    }


    /**
     * The insertion order fixes the indexes: 0 MicNoM, 1 NoMicNoM, 2 MicM, 3 NoMicM. All are added
     * first and then hidden, so later changes only switch visibility.
     */
    private void addAndHideAll() {
        fragments.add(new ChatRoomMicNoMFragment());
        fragments.add(new ChatRoomNoMicNoMFragment());
        fragments.add(new ChatRoomMicMFragment());
        fragments.add(new ChatRoomNoMicMFragment());
        for (Fragment fragment : fragments) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment);
            transaction.commitAllowingStateLoss();
        }

        for (Fragment fragment : fragments) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    List<Fragment> fragments = new ArrayList<>();


    @Subscribe
    public void onRecivedBottomChatRoomPanelMsg(BottomChatRoomPanelMsg bottomChatRoomPanelMsg) {
        this.is_gag = bottomChatRoomPanelMsg.isIs_gag();
        this.isUpMic = bottomChatRoomPanelMsg.isUpMic();
        this.is_jingongp = bottomChatRoomPanelMsg.isIs_jingongp();
        this.role = bottomChatRoomPanelMsg.getRole();
        // The flags are always stored, but the UI changes only once the view is bound and the
        // panels exist.
        if (contolllayout == null || fragments.isEmpty()) {
            return;
        }
        AgoraMusicPlayerService service = AppCache.instance().getService();
        boolean isShow = service != null && service.getPlayingMusic() != null;
        contolllayout.setVisibility(isUpMic && isShow ? View.VISIBLE : View.GONE);
        // Role 0 shows index 0 when on mic and 1 when off; any other role shows 2 or 3. For
        // example, role 2 with isUpMic false shows ChatRoomNoMicMFragment.
        if (role == 0) {
            if (isUpMic) {
                show(0);
            } else {
                show(1);
            }
        } else {
            if (isUpMic) {
                show(2);
            } else {
                show(3);
            }

        }
    }

}
