/*
 * Drives the screen for choosing a room manager. blackList pages through the room's members,
 * filtered by a keyword, and hands each page to the view. manager grants manager access to one
 * user, announces it in the room and refreshes that row. The page counter is shared state between
 * calls: it is advanced before each load-more request and rolled back when that request fails.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.BlackBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.AddManagerView;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;

public class AddManagerPresenter extends MvpPresenter<AddManagerView.View> implements AddManagerView.Presenter {
    /**
     * Page of the last member request. It starts at 1 and is the only state kept between calls.
     */
    private int currentPage;
    /**
     * Page size sent with each request. It is also compared with the reply size to detect the
     * final page.
     */
    private final int row = 15;

    public AddManagerPresenter(AddManagerView.View viewProxy) {
        super(viewProxy);
        currentPage = 1;
    }

    @SuppressLint("CheckResult")
    @Override
    public void blackList(int roomId, String keyword, boolean refresh) {
        // A refresh restarts at page 1. Otherwise the counter is bumped before the request, so
        // successive loads ask for pages 1, 2, 3.
        if (refresh) {
            currentPage = 1;
        } else {
            currentPage += 1;
        }
        int type = 4;
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .queryMembers2(roomId, currentPage, row, type, keyword)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<BlackBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<BlackBean> response) {
                        BlackBean dto = response.getData();
                        // A page shorter than row means there is no more data. For example, 15
                        // rows and then 9 rows marks the second page as the last.
                        v.showBlacklist(dto, dto.getData().size() < row, refresh);

                    }

                    @Override
                    public void onErrors(String msg) {
                        // Undoes the increment from a failed load-more, so the next attempt asks
                        // for the same page again. A failed refresh leaves the counter at 1.
                        if (!refresh) {
                            currentPage -= 1;
                        }
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void manager(int position, int roomId, int uid, String name, Context context) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .managerAccessUpdate2(roomId, uid, 1)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean response) {
                        v.showTip(true, response.getInfo());
                        // The room message goes out only after the server has accepted the change.
                        // The int uid is sent as a string built from it.
                        ChatRoomUtil.sendCustomMessage(context, EventUtil.createBecomeManagerEvent("" + uid, name));
                        // position is the row index the caller passed in, so the view updates that
                        // one row without reloading the list.
                        v.updateItem(position);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }
}
