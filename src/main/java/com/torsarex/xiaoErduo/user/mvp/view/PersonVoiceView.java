/*
 * The presenter only exposes a permission request that reports its result as a boolean. The view
 * side is empty.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface PersonVoiceView {
    interface View extends MvpView {


    }

    interface Presenter {
        boolean permissionRequest();

    }
}
