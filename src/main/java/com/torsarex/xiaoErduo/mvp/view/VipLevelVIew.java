/*
 * Contract for the VIP level screen: getVipLevel takes a user id and token, and getVipLevelBack
 * receives a VipLevelBean.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.VipLevelBean;

/**
 *  我的VIP等级
 *
 */

public interface VipLevelVIew {
    interface View extends MvpView {
        void getVipLevelBack(VipLevelBean vipLevelBean);
    }
    interface Presenter {
        void getVipLevel(String userId, String token);
    }
}
