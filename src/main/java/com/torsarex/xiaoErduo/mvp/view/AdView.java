/*
 * Contract for a start-up ad screen: the presenter loads locally stored ad data and runs a
 * countdown, and the view shows either a list of AD_A records or one default image URL, displays
 * the remaining time and leaves.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.frames.database.tables.AD_A;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

import java.util.List;

public interface AdView {
  interface View extends MvpView {

    /**
     * 显示新的广告
     */
    void notifyADWithA(List<AD_A> mAdStartUpItems);

    /**
     * 显示默认广告
     *
     * @param mDefaultImageUrl 默认广告地址
     */
    void notifyADWithB(String mDefaultImageUrl);

    /**
     * 显示新的倒计时秒数
     *
     * @param second 倒计时秒数
     */
    void updateJumpTv(String second);

    /**
     * 离开该页面
     */
    void leave();
  }

  interface Presenter {

    /**
     * 加载本地数据a
     */
    void getLocalADWithA();

    /**
     * 加载本地数据b
     */
    void getLocalADWithB();

    /**
     * The countdown is driven by three calls, start with an initial value, stop and resume; the
     * view receives each remaining value as a String through updateJumpTv.
     */
    void startCountDownTimer(final int time);

    void stopCountDownTimer();

    void resumeCountDownTimer();
  }
}
