/*
 * The view receives UserInfo through success, and the presenter side is empty.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface DatumInfoView {
    interface View extends MvpView {
        void success(UserInfo info);
    }

    interface Presenter {

    }
}
