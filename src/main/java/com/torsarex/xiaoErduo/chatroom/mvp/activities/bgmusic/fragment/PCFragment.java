/*
 * A minimal MVP fragment that inflates chatroom_layout_pc and creates a PCPresenter bound to
 * itself. It adds no fields, events or view logic of its own.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.fragment;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.PCPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.PCView;

public class PCFragment extends MvpFragment<PCPresenter> implements PCView.View {

    @Override
    public int applyContent() {
        return R.layout.chatroom_layout_pc;
    }

    @Override
    public PCPresenter createPresenter() {
        return new PCPresenter(this);
    }
}
