/*
 * Pairs the index screen layout with an IndexPresenter that receives this activity as its view;
 * both come through MvpActivity overrides, and the screen adds no behaviour of its own.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.mvp.presenter.IndexPresenter;
import com.torsarex.xiaoErduo.mvp.view.IndexView;

public class IndexActivity extends MvpActivity<IndexPresenter> implements IndexView.View {

    @Override
    public IndexPresenter createPresenter() {
        return new IndexPresenter(this);
    }

    @Override
    public int applyContent() {
        return R.layout.app_activity_index;
    }
}
