package com.torsarex.xiaoErduo.mvp.activities.simple;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.mvp.presenter.ImageLoderPresenter;
import com.torsarex.xiaoErduo.mvp.view.ImageLoaderView;

/**
 * Route path for the "图片操作" demo entry. Its presenter and view contract declare no work of their own, so the
 * screen only shows its title.
 */
@Route(path = "/host/imageloader")
public class ImageLoaderActivity extends MvpActivity<ImageLoderPresenter> implements ImageLoaderView.View {

    @Override
    public int applyContent() {
        return R.layout.host_activity_imageloader;
    }

    @Override
    public ImageLoderPresenter createPresenter() {
        return new ImageLoderPresenter(this);
    }
}
