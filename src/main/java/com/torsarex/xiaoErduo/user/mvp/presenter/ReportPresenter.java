/*
 * Sends a complaint about a user to the server after checking that the target uid and the content
 * are both non-empty, showing a progress dialog while the request runs and telling the view on
 * success.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.view.ReportView;

public class ReportPresenter extends MvpPresenter<ReportView.View> implements ReportView.Presenter {
    /**
     * Created once in the constructor and reused for every report.
     */
    private final IUserService apiService;

    public ReportPresenter(ReportView.View viewProxy) {
        super(viewProxy);
        apiService = HttpApiProxy.getInstance().create(IUserService.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void report(String reportuid, String content) {
        // TextUtils.isEmpty treats null and "" alike, while a string of spaces passes. The uid is
        // checked first, so when both are empty only the parameter error appears.
        if (TextUtils.isEmpty(reportuid)) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            v.showTip2("举报内容不能为空");
            return;
        }
        // complaints takes the content first and the uid second, the reverse of report's
        // parameters.
        apiService.complaints(content, reportuid).compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // The server's info message is shown as a success tip before the view is
                        // told that the report went through.
                        v.showTip(true, bean.getInfo());
                        v.reportSuccess();
                    }

                    @Override
                    public void onErrors(String e) {
                        v.showTip(false, e);
                    }
                });
    }
}
