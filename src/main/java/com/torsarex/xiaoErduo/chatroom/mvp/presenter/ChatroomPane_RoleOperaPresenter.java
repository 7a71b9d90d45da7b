/*
 * Fetches role data for an id passed as a string and pushes the result to the view. The request
 * runs on an io thread, with results delivered on the Android main thread. It is bound to the
 * presenter's lifecycle provider. The view shows loading when the subscription starts, then gets
 * either the wrapper or its error state.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.DataRoleWrapper;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomPanel_RoleOperaView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatroomPane_RoleOperaPresenter extends MvpPresenter<ChatroomPanel_RoleOperaView.View> implements ChatroomPanel_RoleOperaView.Presenter {
    public ChatroomPane_RoleOperaPresenter(ChatroomPanel_RoleOperaView.View view) {
        super(view);
    }

    @Override
    public void getRole(String params) {
        // Long.parseLong throws NumberFormatException before any request is made if params is not
        // a plain decimal number, so callers must pass a numeric id.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).checkRole(Long.parseLong(params))
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> v.showLoading())
                .subscribeWith(new BaseObservable<ResponseBean<DataRoleWrapper>>() {
                    @Override
                    public void onSuccess(ResponseBean<DataRoleWrapper> data) {
                        DataRoleWrapper wrapper = data.getData();
                        // A successful response without data is handled like a failed request, so
                        // notifyView never receives null.
                        if (null == wrapper) {
                            v.showError();
                            return;
                        }
                        v.notifyView(wrapper);
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        // The error message is dropped, and the view only gets its generic error
                        // state.
                        v.showError();
                    }
                });
    }
}
