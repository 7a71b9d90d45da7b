/*
 * Shows a single button whose tap asks the presenter to commit. The activity declares no callbacks
 * of its own beyond those that MvpActivity supplies.
 */
package com.torsarex.xiaoErduo.mvp.activities.simple;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.mvp.presenter.CommitPresenter;
import com.torsarex.xiaoErduo.mvp.view.CommitView;

/**
 * Route path for the commit demo: the button shows the committing dialog until the presenter reports the result.
 */
@Route(path = "/host/commit")
public class CommitActivity extends MvpActivity<CommitPresenter> implements CommitView.View {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each tap starts a new commit; nothing here stops a repeat while one is running.
        findViewById(R.id.commitBtn).setOnClickListener(v -> p.commitData());
    }

    @Override
    public int applyContent() {
        return R.layout.host_activity_commit;
    }

    @Override
    public CommitPresenter createPresenter() {
        return new CommitPresenter(this);
    }
}
