/*
 * Shows the user's blacklist page by page and removes users from it. blackList keeps currentPage
 * in step with refresh and load-more and asks the server for that page. outBlack sends one user id
 * and, on success, drops the row at the given position. A failed load-more rolls the page counter
 * back so the next attempt repeats the same page.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.NewBlackBean11;
import com.torsarex.xiaoErduo.chatroom.mvp.view.BlacklistView;
import com.torsarex.xiaoErduo.user.beans.BlackStaBean;

import java.util.List;

public class BlacklistPresenter extends MvpPresenter<BlacklistView.View> implements BlacklistView.Presenter {
    private int currentPage;
    /**
     * Page size. A reply with fewer entries than this is treated as the last page.
     */
    private final int row = 10;

    public BlacklistPresenter(BlacklistView.View viewProxy) {
        super(viewProxy);
        currentPage = 1;
    }

    @SuppressLint("CheckResult")
    @Override
    public void blackList(int roomId, String keyword, boolean refresh) {
        // A refresh resets to the first page, while a load-more advances the counter before the
        // request is built.
        if (refresh) {
            currentPage = 1;
        } else {
            currentPage += 1;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .userBlack(currentPage, row)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<NewBlackBean11>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<NewBlackBean11>> blackBeanResponseBean) {
                        List<NewBlackBean11> dto = blackBeanResponseBean.getData();
                        // With row at 10, a reply of 10 entries leaves more to load, while a reply
                        // of 7 entries marks the end.
                        v.showBlacklist(dto, dto.size() < row, refresh);
                    }

                    @Override
                    public void onErrors(String msg) {
                        // Restores the counter after a failed load-more, so a retry asks for the
                        // same page.
                        if (!refresh) {
                            currentPage -= 1;
                        }
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void outBlack(int roomId, int userId, int position) {
        // The user id is sent as a decimal string; for example, 42 becomes "42".
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .blackaction(userId + "")
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<BlackStaBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<BlackStaBean> response) {
                        v.showTip(true, response.getInfo());
                        // The row is removed only after the server reports success, so position
                        // must still point at that user's row by then.
                        v.removeItem(position);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }
}
