/*
 * Drives the room member list and the microphone seat actions. blackList pages through members
 * with a counter that it rolls back on failure. UpMickMai and lockMickStatus check their ids
 * locally and show a parameter tip without sending anything when an id is not positive. On
 * success, each microphone request hands the changed state back to the view.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.content.Context;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.BlackBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.RoomUserListView;

public class RoomUserlsitPresenter extends MvpPresenter<RoomUserListView.View> implements RoomUserListView.Presenter {
    public RoomUserlsitPresenter(RoomUserListView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * Page counter for blackList; it starts at 1 and moves one step per load-more.
     */
    private int currentPage = 1;
    private final int row = 15;

    @Override
    public void blackList(int type, String keyword, boolean isRefresh) {
        // A refresh restarts at page 1; otherwise the next page is requested, e.g. 1 → 2.
        if (isRefresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        // Asks for 15 members per page; the constant 5 and the keyword are passed through
        // unchanged.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).queryMembers2(type, currentPage, row, 5, keyword)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<BlackBean>>() {

                    @Override
                    public void onSuccess(ResponseBean<BlackBean> responseBean) {
                        BlackBean bean = responseBean.getData();
                        // The second argument is true when the page holds fewer than 15 members,
                        // e.g. 9 → true and 15 → false. bean.getData() is read without a null
                        // check.
                        v.showBlacklist(bean, bean.getData().size() < row, isRefresh);
                    }

                    @Override
                    public void onErrors(String e) {
                        // A failed load-more steps the counter back so a retry asks for the same
                        // page again.
                        if (!isRefresh) {
                            currentPage--;
                        }
                        v.showTip(false, e);
                    }
                });
    }

    @Override
    public void manager(int root, int positionItem, int typeManager, String uid, Context context) {
        // Makes no request; it only passes the root, manager type and uid to the view for a local
        // item update.
        v.updateItem(root, typeManager, uid);
    }

    @Override
    public void UpMickMai(long roomNum, long embraceUserId, int position, String nickName) {
        // Rejects a room number of 0 or below before any network call, showing the paramsException
        // string instead.
        if (roomNum <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .embraceMic(roomNum, position, embraceUserId)
                .compose(com.torsarex.xiaoErduo.user.utils.RxUtils.scheduler())
                .compose(com.torsarex.xiaoErduo.user.utils.RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        v.showTip(true, responseBean.getInfo());
                        // After success the view places the user on the given seat; the long user
                        // id is cast to int for this call.
                        v.showUpMickMai(position, (int) embraceUserId, nickName);
                    }

                    @Override
                    public void onErrors(String e) {
                        v.showTip(false, e);
                    }
                });
    }

    @Override
    public void lockMickStatus(long roomId, int status, int position, int uid, final String name) {
        // Both the room id and the status must be positive, or only the parameter tip is shown.
        if (roomId <= 0 || status <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).micLockStatus(roomId, position, status)
                .compose(com.torsarex.xiaoErduo.user.utils.RxUtils.scheduler())
                .compose(com.torsarex.xiaoErduo.user.utils.RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {

                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        // The view receives the inverted lock state: status 1 becomes 2, and any
                        // other positive status, e.g. 2, becomes 1.
                        v.lockStatus(status == 1 ? 2 : 1, position, uid, name);
                    }

                    @Override
                    public void onErrors(String e) {
                        v.showTip(false, e);
                    }
                });
    }
}
