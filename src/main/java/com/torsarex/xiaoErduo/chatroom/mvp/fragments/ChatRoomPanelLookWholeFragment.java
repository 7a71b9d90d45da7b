/*
 * Inflates the whole-look panel layout and supplies no presenter, since createPresenter returns
 * null. Nothing in this fragment loads data or handles input.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.R;

public class ChatRoomPanelLookWholeFragment extends MvpFragment {
    @Override
    public int applyContent() {
        return R.layout.chatroom_panel_whole_look_fragment;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }
}
