/*
 * Loads a user's fans page by page and sends an action request for one of them. fans keeps the
 * page number as state shared across calls. A refresh restarts at page 1, each load-more asks for
 * the next page of row entries, and the view is told whether the list has ended. action sends the
 * request for a given uid and reports the returned status together with the list position, so the
 * view can update that row.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.AttentionStatus;
import com.torsarex.xiaoErduo.user.beans.FansBean;
import com.torsarex.xiaoErduo.user.mvp.view.FansView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

import java.util.List;

public class FansPresenter extends MvpPresenter<FansView.View> implements FansView.Presenter {
    /**
     * Page size; a page shorter than this is taken to be the last one.
     */
    private final int row = 15;
    private int currentPage = 1;

    public FansPresenter(FansView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void fans(long uid, boolean refresh) {
        if (uid <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        // The page changes before the request is sent and is stepped back if a load-more fails.
        if (refresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        HttpApiProxy
                .getInstance()
                .create(IUserService.class)
                .fans(uid, currentPage, row)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<FansBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<FansBean>> fansRbs) {
                        List<FansBean> data = fansRbs.getData();
                        // The third argument flags the end of the list: with row at 15, a page of
                        // 15 entries may be followed by more, while a page of 9 is the last.
                        v.showFans(data, refresh, data.size() < row);
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                        // A failed refresh switches the view to its error state. On a failed
                        // load-more, for example from page 2 to page 3, the page goes back to 2,
                        // so the next load-more asks for page 3 again.
                        if (refresh) {
                            v.showError();
                        } else {
                            currentPage--;
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void action(String uid, int position) {
        // An empty uid stops here with a parameter tip, and no request is sent.
        if (TextUtils.isEmpty(uid)) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy
                .getInstance()
                .create(IUserService.class)
                .action(uid)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<AttentionStatus>>() {
                    @Override
                    public void onSuccess(ResponseBean<AttentionStatus> statusRbs) {
                        // The server's info text is shown as a success tip before the returned
                        // status is applied at the given list position.
                        v.showTip(true, statusRbs.getInfo());
                        v.actionStatus(statusRbs.getData().getStatus(), position);
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }
}
