/*
 * Abstract base presenter for the screens that route a user after login checks; subclasses make it
 * concrete. It runs third-party login, visitor login and a phone check. Each is a single server
 * request composed with RxUtils.scheduler, RxUtils.withDialog and the lifecycle provider, and the
 * reply code is turned into a call on the view. thirdLogin and visitorLogin send their results
 * straight to the view. checkPhone instead hands the raw reply code and the phone to a listener
 * supplied by the subclass, which decides where to go next.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.Author;
import com.torsarex.xiaoErduo.user.beans.Visitor;
import com.torsarex.xiaoErduo.user.mvp.view.DispatchView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

public abstract class DispatchPresenter extends MvpPresenter<DispatchView.View> implements DispatchView.Presenter {
    public DispatchPresenter(DispatchView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void thirdLogin(Author author) {
        // A missing author, openid, type or IMEI stops here with a parameter tip, and no request
        // is sent.
        if (author == null || TextUtils.isEmpty(author.getOpenid()) ||
                TextUtils.isEmpty(author.getType()) || TextUtils.isEmpty(author.getImei())) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy
                .getInstance()
                .create(IUserService.class)
                .thirdLogin(author.getOpenid(), author.getType(), author.getImei())
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        // The reply code picks the route. For code 1004 the same author object is
                        // handed on. For 0 the untyped data goes through as is. Any other code
                        // shows the server's info text.
                        int code = responseBean.getCode();
                        if (code == 1004) {                     //跳绑定手机号页面
                            v.dispatchThirdBind(author);
                        } else if (code == 0) {                 //登陆成功
                            v.dispatchThirdLogin(responseBean.getData());
                        } else {                                //其他失败
                            v.showTip(false, responseBean.getInfo());
                        }
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void visitorLogin() {
        // The visitor is identified only by the device IMEI; the other request arguments are left
        // as null or 0.
        String imei = PhoneUtils.imei(mContext);
        HttpApiProxy
                .getInstance()
                .create(IUserService.class)
                .visitorLogin(imei, null, null, 0, null)
                .map(data -> {
                    Logy.e(data.toString());
                    int code = data.getCode();
                    UserInfo userInfo = new UserInfo();
                    if (code == 0) {        //数据正常
                        Visitor visitor = data.getData();
                        if (visitor != null) {
                            userInfo.setUid(visitor.getUid());
                            userInfo.setNickname(visitor.getNickname());
                            userInfo.setSex(visitor.getSex());
                            userInfo.setStatus(1);      //游客模式
                        } else {               //未能获取到游客信息
                            userInfo.setErrMsg(data.getInfo());
                        }
                    } else {
                        userInfo.setErrMsg(data.getInfo());
                    }

                    return userInfo;
                })
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A non-empty errMsg marks a failure from the map step; the visitor is
                        // dispatched only when errMsg is empty.
                        String errMsg = userInfo.getErrMsg();
                        if (!TextUtils.isEmpty(errMsg)) {
                            v.showTip(false, errMsg);
                        } else {
                            v.dispatchVisitor(userInfo);
                        }
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }

    /**
     * Sends the phone check and passes the reply code and the phone, unchanged, to the listener
     * whatever the code is; only request failures show a tip here.
     */
    @SuppressLint("CheckResult")
    protected void checkPhone(final String phone, String countryCode, String type, DispatchListener dispatchListener) {
        HttpApiProxy
                .getInstance()
                .create(IUserService.class)
                .checkPhone(phone, countryCode, type)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        int code = responseBean.getCode();
                        dispatchListener.dispatch(code, phone);
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }

    /**
     * Implemented by subclasses to route on the reply code from checkPhone, which arrives as from.
     */
    public interface DispatchListener {
        void dispatch(int from, String phone);
    }
}
