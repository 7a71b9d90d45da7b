/*
 * Presenter for the hot-fix screen that only binds its view through the base presenter and adds no
 * behaviour.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.HotFixView;

/**
 * @ClassName HotFixPresenter
 * @Description 热修复
 */
public class HotFixPresenter extends MvpPresenter<HotFixView.View> implements HotFixView.Presenter {
    public HotFixPresenter(HotFixView.View viewProxy) {
        super(viewProxy);
    }
}
