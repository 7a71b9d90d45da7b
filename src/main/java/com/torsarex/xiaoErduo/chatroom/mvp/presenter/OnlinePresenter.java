/*
 * Runs chat-room member management: a paged member list and two actions that remove a member.
 * blackList keeps one page counter for refresh and load-more calls. On success, blackMember and
 * kickOut each send a custom kick event to the room through ChatRoomUtil and then remove the row
 * at the given position. The kick event uses the room ids held statically in
 * ChatRoomOperationPanelFragment. Every request goes through the scheduler and lifecycleProvider
 * transformers, and the two actions also apply withDialog.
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
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomOperationPanelFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.view.OnlinNumView;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;

public class OnlinePresenter extends MvpPresenter<OnlinNumView.View> implements OnlinNumView.Presenter {

    /**
     * Page size sent with each list request and used to detect the last page.
     */
    private final int row = 15;
    /**
     * 1-based page number shared by every blackList call, including calls that overlap.
     */
    private int currentPage = 1;

    public OnlinePresenter(OnlinNumView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * A refresh resets the page to 1, otherwise the page is advanced before the request. Fewer
     * than 15 results marks the last page. The page is rolled back if a load-more fails.
     */
    @SuppressLint("CheckResult")
    @Override
    public void blackList(int memberCategoryId, String keyword, final boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        // The literal 5 is sent unchanged as the fourth argument of queryMembers2 on every call.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .queryMembers2(memberCategoryId, currentPage, row, 5, keyword)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<BlackBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<BlackBean> blackBeanResponseBean) {
                        BlackBean blackBean = blackBeanResponseBean.getData();
                        // The last-page flag compares the inner list size with row: 14 items ends
                        // paging and 15 keeps it open. isRefresh is passed through so
                        // showBlacklist can tell a first page from a later one.
                        v.showBlacklist(blackBean, blackBean.getData().size() < row, isRefresh);
                    }

                    @Override
                    public void onErrors(String msg) {
                        if (!isRefresh) {
                            currentPage--;
                        }
                        v.showTip(false, msg);
                    }
                });
    }

    /**
     * Blacklists uid in the given member category. On success it shows the server's info text,
     * sends a kick event with uid and nickName, and removes the row at position. An error only
     * shows a tip, so the row stays.
     */
    @SuppressLint("CheckResult")
    @Override
    public void blackMember(int memberCategoryId, final int uid, final int position, final String nickName) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .blackMember(memberCategoryId, uid)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        v.showTip(true, responseBean.getInfo());
                        // The context here is the inherited mContext field, while kickOut uses the
                        // Context passed to it.
                        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createKickMemberEvent(String.valueOf(uid),nickName, ChatRoomOperationPanelFragment.chatRoomId, ChatRoomOperationPanelFragment.chatRoomEaseId));
                        //手动更新ui
                        v.removeItem(position);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    /**
     * Removes uid from the room through kickedOut. On success it sends the same kind of kick event
     * as blackMember and removes the row at position, and an error only shows a tip.
     */
    @SuppressLint("CheckResult")
    @Override
    public void kickOut(final int position, int memberCategoryId, final int uid, final String nickName, final Context mContext) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .kickedOut(memberCategoryId, uid)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        v.showTip(true, responseBean.getInfo());
                        // ""+uid gives the same text as String.valueOf(uid), so both actions build
                        // identical events for the same member.
                        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createKickMemberEvent(""+uid, nickName, ChatRoomOperationPanelFragment.chatRoomId, ChatRoomOperationPanelFragment.chatRoomEaseId));
                        //手动更新ui
                        v.removeItem(position);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

}
