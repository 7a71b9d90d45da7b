/*
 * Shows look items grouped into tabs, using a ScrollIndicatorView linked to a ViewPager. Once the
 * lazy view exists, it requests the groups from the presenter and makes the Views area post
 * OperaPanelEvent(1) on the default EventBus. Each notify keeps the groups in tempGroups and
 * builds a new IndicatorViewPager and LookGroupPagerAdapter from them.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.LookGroupPagerAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomPaneGroup_LookPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomPanelGroup_LookView;
import com.torsarex.xiaoErduo.user.message.OperaPanelEvent;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomPanelLGroupLookFragment extends MvpFragment<ChatroomPaneGroup_LookPresenter> implements ChatroomPanelGroup_LookView.View {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.Views)
    View Views;
    @BindView(R.id.indicator)
    ScrollIndicatorView indicator;

    IndicatorViewPager indicatorViewPager;
    LookGroupPagerAdapter adapter;

    boolean isAdd;
    ChatRoomLookBean specialGroup;
    List<ChatRoomLookBean> tempGroups;


    @Override
    public int applyContent() {
        return R.layout.chatroom_panel_group_look_fragment;
    }

    @Override
    public ChatroomPaneGroup_LookPresenter createPresenter() {
        return new ChatroomPaneGroup_LookPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        p.getGroupLook();
        // Clicks on this area post the same OperaPanelEvent(1) that the other panels send from
        // their empty layout.
        Views.setOnClickListener(v -> EventBus.getDefault().post(new OperaPanelEvent(1)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void notify(List<ChatRoomLookBean> groups) {
        tempGroups = groups;
        // A new IndicatorViewPager is made on every notify, linking the indicator and pager again,
        // so each call replaces the previous pairing and adapter.
        indicatorViewPager = new IndicatorViewPager(indicator, viewpager);
        adapter = new LookGroupPagerAdapter(this.getChildFragmentManager(), groups);
        indicatorViewPager.setAdapter(adapter);
    }
}
