/*
 * Pages through the chat rooms under one tag, 15 per request. The current page number is kept
 * across calls, so load-more requests continue from the last page that succeeded.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomListData;
import com.torsarex.xiaoErduo.chatroom.mvp.view.TagItemView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

import java.util.List;

/**
 * 类: TagItemPresenter  </br>
 */
public class TagItemPresenter extends MvpPresenter<TagItemView.View> implements TagItemView.Presenter {
    public TagItemPresenter(TagItemView.View view) {
        super(view);
    }

    /**
     * Page size sent as row, and also the threshold for deciding that the list has ended.
     */
    private final int row = 15;
    private int page;

    @SuppressLint("CheckResult")
    @Override
    public void getTagDataList(int tag_id, final boolean isLoadMore, boolean isRefresh) {
        // Load-more moves page forward before the request, and any other call restarts at page 1;
        // for example, pages 1, 2, 3 followed by a refresh send page 1 again.
        if (isLoadMore) {
            page += 1;
        } else {
            page = 1;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .chatRoomTagList(tag_id, page, row)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(viewProxy))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<ChatRoomListData>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<ChatRoomListData>> result) {
                        List<ChatRoomListData> listData = result.getData();
                        // The last argument is true when the page is null or has fewer than 15
                        // items: 15 items gives false, 14 gives true.
                        viewProxy.showDataSuccess(listData, isLoadMore,listData==null||listData.size()<row);
                    }

                    @Override
                    public void onErrors(String error) {
                        // Only a failed first-page load switches to the error state. A failed
                        // load-more steps page back so the next attempt asks for the same page.
                        // finishLoadMore(false) runs on every failure.
                        if (!isLoadMore) {
                            viewProxy.showError();
                        }
                        viewProxy.showTip(false, error);
                        if (isLoadMore)
                            page = page - 1;
                        viewProxy.finishLoadMore(false);
                    }
                });
    }
}
