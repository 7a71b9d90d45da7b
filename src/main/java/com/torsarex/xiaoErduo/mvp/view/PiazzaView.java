/*
 * Contract for the home screen: the Presenter offers initData and requestData, and the View has
 * three display callbacks, for a banner list, a home tag list and a home title tag list.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.BannerBean;
import com.torsarex.xiaoErduo.http.beans.PiazzaChatroomTag;

import java.util.List;

public interface PiazzaView {
    interface View extends MvpView{
        void showBanner(List<BannerBean> bannerBeans);

        void showHomeTag(List<PiazzaChatroomTag.HomeBean> homeBeans);

        void showHomeTitleTag(List<PiazzaChatroomTag.HomeLittleBean> homeLittleBeans);
    }

    interface Presenter{
        void requestData();
        void initData();
    }
}
