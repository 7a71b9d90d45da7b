/*
 * Loads a paged member list for a chat room manager screen and revokes a member's manager access.
 * blackList keeps currentPage in step with the view: it starts over at page 1 on refresh,
 * otherwise steps forward, and fetches row entries per page. manager calls the server, and on
 * success sends a chat room custom message and asks the view to update the affected item.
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
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatRoomManagerView;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;

public class ManagerPresenter extends MvpPresenter<ChatRoomManagerView.View> implements ChatRoomManagerView.Presenter {
    /**
     * Page size; a page with fewer entries than this is reported as the last one.
     */
    private final int row = 15;
    private int currentPage = 1;

    public ManagerPresenter(ChatRoomManagerView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void blackList(int type, String keyword, boolean refresh) {
        // The page is advanced before the request so the call uses the new value. On failure
        // onErrors steps it back, so a retry asks for the same page, while a failed refresh needs
        // no undo since the page is already 1.
        if (refresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .queryMembers2(type, currentPage, row, 1, keyword)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .compose(RxUtils.withDialog(v))
                .subscribeWith(new BaseObservable<ResponseBean<BlackBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<BlackBean> beanResponseBean) {
                        BlackBean bean = beanResponseBean.getData();
                        // With row at 15, a reply of 15 entries means more may follow, while 9
                        // entries marks this as the last page.
                        v.showBlacklist(bean, bean.getData().size() < row, refresh);
                    }

                    @Override
                    public void onErrors(String message) {
                        if (!refresh) {
                            currentPage--;
                        }
                        v.showTip(false, message);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void manager(int postion, int id, int uid, String name, Context context) {
        // The custom message goes out only after the server accepts the change, so no message is
        // sent for a rejected change.
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .managerAccessUpdate2(id, uid, 0)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.showTip(true, bean.getInfo());
                        ChatRoomUtil.sendCustomMessage(context, EventUtil.createCancleManagerEvent(uid + "", name));
                        // postion is the list index the view refreshes after the change.
                        v.updateItem(postion);
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, message);
                    }
                });
    }
}
