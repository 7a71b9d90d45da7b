/*
 * The view has one updatePwd callback, and the presenter side is empty.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

/**
 * 修改密码
 */
public interface UpdatePwdView {
    interface View extends MvpView {
        void updatePwd();
    }

    interface Presenter {}
}
