/*
 * Contract where the presenter loads a user by uid or runs lahei and quxiaolahei, and the view
 * receives the loaded UserCenterBean.
 */
package com.torsarex.xiaoErduo.user.webview.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.user.beans.UserCenterBean;

public interface UserCenterActivityView {
    interface View extends MvpView{
        void notify(UserCenterBean data);
    }

    interface Presenter{
        void getInfo(String uid);
        void lahei(String uId);
        void quxiaolahei(String uId);
    }
}
