package com.torsarex.xiaoErduo.mvp.activities.simple;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.mvp.presenter.HotFixPresenter;
import com.torsarex.xiaoErduo.mvp.view.HotFixView;

/**
 * Route path for the "热更新BUG修复" demo entry. Its presenter and view contract declare no work of their own, so the
 * screen only shows its title.
 */
@Route(path = "/host/hotfix")
public class HotFixActivity extends MvpActivity<HotFixPresenter> implements HotFixView.View {

    @Override
    public int applyContent() {
        return R.layout.host_activity_hotfix;
    }

    @Override
    public HotFixPresenter createPresenter() {
        return new HotFixPresenter(this);
    }
}
