/*
 * Screen reached at route /host/share. onCreate only defers to the base class, and taps on the
 * shareBtn view are routed to onClick through its view binding.
 */
package com.torsarex.xiaoErduo.mvp.activities.simple;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.mvp.presenter.SharePresenter;
import com.torsarex.xiaoErduo.mvp.view.ShareView;

@Route(path = "/host/share")
public class ShareActivity extends MvpActivity<SharePresenter> implements ShareView.View {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int applyContent() {
        return R.layout.host_activity_share;
    }

    @OnClick(R.id.shareBtn)
    public void onClick() {

    }

    /**
     * Creates a SharePresenter tied to this activity as its ShareView.View.
     */
    @Override
    public SharePresenter createPresenter() {
        return new SharePresenter(this);
    }
}
