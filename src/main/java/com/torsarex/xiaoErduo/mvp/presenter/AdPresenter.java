package com.torsarex.xiaoErduo.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.AD_A;
import com.torsarex.xiaoErduo.base.frames.database.tables.AD_B;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.AdView;
import com.torsarex.xiaoErduo.service.IADService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Start-up ad page. Shows a stored ad that is valid now (AD_A), else the default ad (AD_B), and
 * counts down before leaving; with no stored ad at all it leaves at once.
 */
public class AdPresenter extends MvpPresenter<AdView.View> implements AdView.Presenter {

    /**
     * Seconds an ad stays on screen.
     */
    private static final int AD_SECONDS = 5;

    private Disposable countDown;
    /**
     * Seconds still to count; kept when the countdown is stopped so resume can go on from there.
     */
    private int remaining;

    public AdPresenter(AdView.View viewProxy) {
        super(viewProxy);
    }

    private IADService adService() {
        return (IADService) ARouter.getInstance().build("/app/adservice").navigation();
    }

    @Override
    public void getLocalADWithA() {
        List<AD_A> ads = adService().getStartUpA();
        if (ads != null && !ads.isEmpty()) {
            v.notifyADWithA(ads);
            startCountDownTimer(AD_SECONDS);
        } else {
            getLocalADWithB();
        }
    }

    @Override
    public void getLocalADWithB() {
        AD_B ad = adService().getStartUpB();
        if (ad != null && !TextUtils.isEmpty(ad.getImgpic())) {
            v.notifyADWithB(ad.getImgpic());
            startCountDownTimer(AD_SECONDS);
        } else {
            v.leave();
        }
    }

    /**
     * Ticks once a second on the main thread: the view shows the seconds left and leaves at 0.
     */
    @Override
    public void startCountDownTimer(final int time) {
        stopCountDownTimer();
        remaining = time;
        Observable<Long> ticks = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .observeOn(AndroidSchedulers.mainThread());
        if (lifecycleProvider != null) {
            ticks = ticks.compose(lifecycleProvider);
        }
        countDown = ticks.subscribe(tick -> {
            remaining = (int) (time - tick);
            if (remaining > 0) {
                v.updateJumpTv("跳过 " + remaining + "s");
            } else {
                countDown = null;
                v.leave();
            }
        }, Throwable::printStackTrace);
    }

    @Override
    public void stopCountDownTimer() {
        if (countDown != null && !countDown.isDisposed()) {
            countDown.dispose();
        }
        countDown = null;
    }

    /**
     * Goes on from where stopCountDownTimer left it; does nothing while the countdown runs or when
     * none was started.
     */
    @Override
    public void resumeCountDownTimer() {
        if (countDown == null && remaining > 0) {
            startCountDownTimer(remaining);
        }
    }
}
