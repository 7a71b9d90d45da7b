/*
 * Shows the day ranking screen. It inflates play_rank_layout and creates a Play_rankDayPresenter
 * with this fragment as its view. Its lazy view setup adds nothing to the base class, so no data
 * is requested here.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.Play_rankDayPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.Play_rankDayView;

public class Play_RankDayFragment extends MvpFragment<Play_rankDayPresenter> implements Play_rankDayView.View {
    @Override
    public int applyContent() {
        return R.layout.play_rank_layout;
    }

    @Override
    public Play_rankDayPresenter createPresenter() {
        return new Play_rankDayPresenter(this);
    }

    /**
     * Only defers to the base class; any setup for the ranking list would go here.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
    }
}
