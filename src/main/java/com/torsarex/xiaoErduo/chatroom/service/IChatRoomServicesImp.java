/*
 * Implements the chat-room lookups as an ARouter provider registered under "/chatroom/service".
 * Each method makes one HTTP call through IChatrooomInterface and forwards either the data or the
 * error message to the listener. The data is cast unchecked to the caller's T, so a caller must
 * choose MyChatRoomBean for mychatRoom and DataRoleWrapper for checkRole; a wrong choice fails
 * only where the caller uses the value.
 */
package com.torsarex.xiaoErduo.chatroom.service;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.base.OnGetServiceResultListener;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.DataRoleWrapper;
import com.torsarex.xiaoErduo.chatroom.beans.MyChatRoomBean;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/chatroom/service")
public class IChatRoomServicesImp  implements IChatRoomServices {
    Context mContext;
    @Override
    public void init(Context context) {
        // ARouter calls init when it creates the provider, before any lookup method runs.
        this.mContext=context;
    }

    @SuppressLint("CheckResult")
    @Override
    public <T> void mychatRoom(OnGetServiceResultListener<T> listener) {
        // The request runs on the io scheduler and the callbacks are delivered on the main thread,
        // so the listener may touch views directly.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .mychatRoom()         .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(new BaseObservable<ResponseBean<MyChatRoomBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<MyChatRoomBean> bean) {
                        MyChatRoomBean data = bean.getData();
                        // Passes the server code and info text with the data, so the caller can
                        // react to a non-success code that still arrived as a successful response.
                        listener.onSuccessCode((T) data,bean.getCode(),bean.getInfo());
                    }

                    @Override
                    public void onErrors(String message) {
                        listener.onErrors(message);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public <T>  void checkRole(long roleId, OnGetServiceResultListener<T> listener) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).checkRole(roleId)
                  .compose(RxUtils.scheduler())
                .subscribeWith(new BaseObservable<ResponseBean<DataRoleWrapper>>() {
                    @Override
                    public void onSuccess(ResponseBean<DataRoleWrapper> bean) {
                         // Unlike mychatRoom, only the data reaches the listener here; the
                         // response code and info are dropped.
                         listener.onSuccess((T) bean.getData());
                    }

                    @Override
                    public void onErrors(String message) {
                        // Network and parse failures arrive here as a message string, which is
                        // passed through unchanged.
                        listener.onErrors(message);
                    }
                });
    }
}
