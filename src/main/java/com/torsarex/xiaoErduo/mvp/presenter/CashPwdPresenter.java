/*
 * Drives the payment-password screen: it requests a verification message, then submits the Zfb
 * password together with a code. Both calls go through ApiInterface on RxUtil.scheduler() and are
 * bound to lifecycleProvider. Each success shows a tip and fires the matching view callback. Each
 * failure shows the server message via showTip(false, msg).
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.mvp.view.CashPwdView;
import com.torsarex.xiaoErduo.utils.RxUtil;

public class CashPwdPresenter extends MvpPresenter<CashPwdView.View> implements CashPwdView.Presenter{
    public CashPwdPresenter(CashPwdView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getsendMsg(String mobile, int sendMsgType) {

        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getSendMsg(mobile,sendMsgType)
                .compose(RxUtil.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {

                        v.showTip(true,"已发送!");
                        v.getSendMsgBack();

                    }

                    @Override
                    public void onErrors(String msg) {

                        // Here a failed send uses showTip(false, msg), while
                        // CashAccountPresenter's identical request uses showTip2.
                        v.showTip(false,msg);
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void getSetZfbPwd(String mCode, String code) {
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getSetZfbPwd(mCode,code)
                .compose(RxUtil.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {

                        // The tip is chosen from the captured second argument, not from the
                        // response body. When StringUtils.isSpace(code) is true the password
                        // counts as newly set ("已设置!"); otherwise it counts as changed ("已修改!").
                        if(StringUtils.isSpace(code))
                            v.showTip(true,"已设置!");
                        else
                            v.showTip(true,"已修改!");
                        // This runs after either tip, so the view is notified the same way for a
                        // first set and for a change.
                        v.getSetZfbPwdBack();

                    }

                    @Override
                    public void onErrors(String msg) {

                        v.showTip(false,msg);
                    }
                });

    }
}
