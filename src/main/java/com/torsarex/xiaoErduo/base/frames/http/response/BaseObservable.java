/*
 * Base RxJava observer for requests that reduces every outcome to two callbacks: values go to
 * onSuccess, and any error becomes one user-facing message for onErrors. HTTP errors are
 * classified by status code, and a 403 also posts a TokenErrEvent on the default EventBus.
 */
package com.torsarex.xiaoErduo.base.frames.http.response;

import com.torsarex.xiaoErduo.base.message.TokenErrEvent;
import com.torsarex.xiaoErduo.base.utils.DesUtil;

import io.reactivex.observers.ResourceObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * @description 统一处理状态
 */

public abstract class BaseObservable<T> extends ResourceObserver<T> {

    public abstract void onSuccess(T response);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onErrors(String msg);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            try {
                // The error body is read before the status checks, so if reading it throws, even a
                // 404 or 500 ends with the generic network message from the catch.
                String errString = httpException.response().errorBody().string();
                if (code == 404 || code == 405) {
                    onErrors("路由或路径错误");
                } else if (code >= 500) {
                    onErrors("服务器错误");
                } else {
                    // A 401 body is parsed as it is, while other codes below 500 go through
                    // DesUtil.encodeAll first. If the info key is missing, getString throws and
                    // the catch takes over.
                    String data = code == 401 ? errString : DesUtil.encodeAll(errString);
                    JSONObject jsonObject = new JSONObject(data);
                    String info = jsonObject.getString("info");
                    onErrors(info == null ? "网络异常,请稍后重试" : info);
                    // For a 403 the message is delivered first and the event is posted after it.
                    if (code == 403) {
                        EventBus.getDefault().post(new TokenErrEvent());
                    }
                }
            } catch (Exception e2) {
                onErrors("网络异常,请稍后重试");
            }
        } else if (e instanceof ConnectException) {
            onErrors("网络异常,请稍后重试");
        } else if (e instanceof SocketTimeoutException) {
            onErrors("请求超时,请稍后重试");
        } else {
            onErrors("网络异常,请稍后重试");
        }
    }

    @Override
    public void onComplete() {

    }
}
