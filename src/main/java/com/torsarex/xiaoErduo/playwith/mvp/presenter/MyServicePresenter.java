/*
 * Loads the current user's list of published play services and, when publishing starts, decides
 * whether the publishing agreement must be shown first. Both requests run through
 * RxUtils.scheduler and lifecycleProvider. Only getPublishTreaty adds the progress dialog, and
 * both call dissmissCommiting on success. Results and error messages go to the view.
 */
package com.torsarex.xiaoErduo.playwith.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.playwith.IPlayService;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.beans.MyPlayData;
import com.torsarex.xiaoErduo.playwith.beans.RuleUrl;
import com.torsarex.xiaoErduo.playwith.mvp.view.MyServiceView;
import com.torsarex.xiaoErduo.playwith.utils.RxUtils;

import java.util.List;

public class MyServicePresenter extends MvpPresenter<MyServiceView.View> implements MyServiceView.Presenter {
    public MyServicePresenter(MyServiceView.View proxyView) {
        super(proxyView);
    }


    @SuppressLint("CheckResult")
    @Override
    public void myServiceList() {
        HttpApiProxy.getInstance().create(IPlayService.class)
                .getMyPlayList()
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<MyPlayData>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<MyPlayData>> result) {
                        // The committing state is dismissed before the list is handed over. The
                        // list is passed to showServiceList exactly as the response holds it.
                        v.dissmissCommiting();
                        List<MyPlayData> data = result.getData();
                        v.showServiceList(data);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void getPublishTreaty() {
        HttpApiProxy.getInstance().create(IPlayService.class).getPublishTreaty()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<RuleUrl>>() {
                    @Override
                    public void onSuccess(ResponseBean<RuleUrl> result) {
                        v.dissmissCommiting();
                        // The flag defaults to true, so a user with no saved value is treated as
                        // publishing for the first time.
                        boolean isFirstPublishPlay = (Boolean) SharedPreferenceUtils.getInstance().getConfig("key_first_publish_play", true);
                        // On a first publish the agreement URL must be non-empty to be shown,
                        // otherwise the ruleFailure tip appears. Later publishes skip the
                        // agreement and go straight to publish, ignoring the URL.
                        if (isFirstPublishPlay) {
                            String protocol = result.getData().getUrl();
                            if (!TextUtils.isEmpty(protocol)) {
                                v.showTreaty(protocol);
                            } else {
                                v.showTip(false, mContext.getString(R.string.ruleFailure));
                            }
                        } else {
                            v.publish();
                        }
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }
}
