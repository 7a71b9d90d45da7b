/*
 * Shows the week ranking screen with the same play_rank_layout as the day fragment, paired with a
 * Play_rankWeekPresenter created with this fragment as its view. No data is requested in its lazy
 * setup.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.Play_rankWeekPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.Play_rankWeekView;

public class Play_RankWeekFragment extends MvpFragment<Play_rankWeekPresenter> implements Play_rankWeekView.View {
    @Override
    public int applyContent() {
        return R.layout.play_rank_layout;
    }

    @Override
    public Play_rankWeekPresenter createPresenter() {
        return new Play_rankWeekPresenter(this);
    }

    /**
     * Only defers to the base class, the same as the day fragment.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
    }
}
