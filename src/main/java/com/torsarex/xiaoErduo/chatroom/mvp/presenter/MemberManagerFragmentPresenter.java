/*
 * Drives a chat-room member list screen: it loads members page by page and performs moderator
 * actions on one member, reporting each result back to the view. Every request goes through the
 * same chain: it is moved onto a scheduler, shows a dialog while pending, is bound to
 * lifecycleProvider, and delivers its result to a BaseObservable callback. The page field is
 * shared by checkRole, refresh and loadMore. refresh resets it to 1, and loadMore advances it.
 * After a member action succeeds, the presenter sends a custom chat-room message through
 * ChatRoomUtil. It then updates or removes the list row at the position the caller passed in.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.DataRoleWrapper;
import com.torsarex.xiaoErduo.chatroom.beans.MemberBean;
import com.torsarex.xiaoErduo.chatroom.beans.MicBean;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomOperationPanelFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.view.MemberManagerFragmentView;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.service.IUserService;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;

public class MemberManagerFragmentPresenter extends MvpPresenter<MemberManagerFragmentView.View> implements MemberManagerFragmentView.Presenter {

    /**
     * Page number of the last requested member page. It is 1-based, set to 1 by refresh, and
     * incremented by loadMore.
     */
    int page = 1;
    /**
     * Page size sent with every member query. It is also the threshold for whether more pages may
     * exist: a full page means more may follow.
     */
    int row = 15;

    /**
     * API client created once here, used only by checkRole. The other methods build a fresh client
     * from HttpApiProxy on each call.
     */
    private final IChatrooomInterface apiService;


    public MemberManagerFragmentPresenter(MemberManagerFragmentView.View viewProxy) {
        super(viewProxy);
        apiService = HttpApiProxy.getInstance().create(IChatrooomInterface.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void checkRole(int parentId) {
        // A non-positive room id skips the network and shows the empty state.
        if (parentId <= 0) {
            v.showEmpty();
            return;
        }
        // Combine the role check with the first page of members
        Observable.zip(apiService.checkRole(parentId),
                apiService.queryMembers(parentId, page, row, 0, null), new BiFunction<ResponseBean<DataRoleWrapper>, ResponseBean<List<MemberBean>>, DataRoleWrapper<List<MemberBean>>>() {
                    @Override
                    public DataRoleWrapper<List<MemberBean>> apply(ResponseBean<DataRoleWrapper> responseBean, ResponseBean<List<MemberBean>> responseBean2) throws Exception {
                        // The role wrapper from the first response is reused as the result, and
                        // the member list from the second response is placed inside it.
                        DataRoleWrapper<List<MemberBean>> data = responseBean.getData();
                        data.setData(responseBean2.getData());
                        return data;
                    }
                }).compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider).subscribeWith(new BaseObservable<DataRoleWrapper<List<MemberBean>>>() {
            @Override
            public void onSuccess(DataRoleWrapper<List<MemberBean>> listDataRoleWrapper) {
                List<MemberBean> data = listDataRoleWrapper.getData();

                if (data == null || data.isEmpty()) {
                    v.showEmpty();
                } else {
                    v.showContent();
                    // The last argument signals whether more pages may exist: 15 returned rows
                    // gives true, 9 gives false. The false second argument means the rows replace
                    // the list instead of appending to it.
                    v.showRefreshDataSuccess(data, false, data.size() >= row);
                }
                // The role is applied even when the member list is empty.
                v.setRole(listDataRoleWrapper.getRole());
            }

            @Override
            public void onErrors(String msg) {
                v.showTip2(msg);
                v.showError();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void refresh(int parentId, String searchStr) {
        if (parentId <= 0) {
            v.showEmpty();
            return;
        }
        // A new search or pull-to-refresh always restarts from the first page.
        page = 1;
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class).queryMembers(parentId, page, row, 0, searchStr).compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean<List<MemberBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<MemberBean>> listResponseBean) {
                List<MemberBean> groupInfoList = listResponseBean.getData();
                if (groupInfoList == null || groupInfoList.isEmpty()) {
                    v.showEmpty();
                } else {
                    v.showContent();
                    v.showRefreshDataSuccess(groupInfoList, false, groupInfoList.size() >= row);
                }
            }

            @Override
            public void onErrors(String msg) {
                // Unlike checkRole, errors here use showTip with a failure flag rather than
                // showTip2.
                v.showTip(false, msg);
                v.showError();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMore(int parentId, String searchStr) {
        // The page is advanced before the request, so the query asks for the next page.
        page++;
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).queryMembers(parentId, page, row, 0, searchStr).compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean<List<MemberBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<MemberBean>> listResponseBean) {
                List<MemberBean> groupInfoList = listResponseBean.getData();
                // An empty or null page leaves the list and view state unchanged. page stays
                // advanced in that case.
                if (groupInfoList != null && !groupInfoList.isEmpty()) {
                    v.showContent();
                    // true appends these rows to the existing list. With page 2 and row 15, a full
                    // result of 15 rows keeps loading enabled.
                    v.showRefreshDataSuccess(groupInfoList, true, groupInfoList.size() >= row);
                }
            }

            @Override
            public void onErrors(String msg) {
                v.showTip(false, msg);
                // Rolling the page back on failure means the next loadMore retries the same page
                // instead of skipping it.
                page--;
            }
        });
    }

    @Override
    public void mic(int position, int roomId, int status, MemberBean memberData, Context mContext) {
        // status is the target state: 3 puts the member on the mic, and any other value takes them
        // off. This matches the status values onMic and underMic later store on the member.
        if (status == 3) {
            onMic(roomId, memberData, position);
        } else {
            underMic(roomId, memberData, position);
        }
    }

    @SuppressLint("CheckResult")
    private void onMic(int id, MemberBean memberData, int position) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).onMic(id, memberData.getPosition(), memberData.getUid()).compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean<MicBean>>() {
            @Override
            public void onSuccess(ResponseBean<MicBean> responseBean) {

                // The server's info message is shown even when the response carries no mic data.
                v.showTip(true, responseBean.getInfo());
                MicBean data = responseBean.getData();
                // Without mic data there is no seat number, so no message is sent and the row is
                // not updated.
                if (data == null) {
                    return;
                }

                // The seat comes from the server response, not the member's previous position,
                // because the server assigns it.
                int micPosition = data.getPosition();
                // The current user is looked up through the ARouter user service. Its nickname,
                // not the member's, goes into the up-mic event.
                IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
                UserInfo user = userService.getUser();
                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createUpMicEvent(memberData.getUid() + "", micPosition + "", user.getNickname()));
                // Status 3 marks the member as on the mic, and the stored position is replaced
                // with the assigned seat.
                memberData.setStatus(3);
                memberData.setPosition(micPosition);
                v.updateItem(position, memberData);
            }

            @Override
            public void onErrors(String msg) {
                v.showTip(false, msg);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void underMic(int id, MemberBean memberData, int position) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).underMic(id, memberData.getPosition(), memberData.getUid()).compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean<MicBean>>() {
            @Override
            public void onSuccess(ResponseBean<MicBean> responseBean) {
                MicBean data = responseBean.getData();
                v.showTip(true, responseBean.getInfo());
                // The down-mic event uses the member's current position, which is the seat being
                // vacated. The response data is not read here.
                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createDownMicEvent(memberData.getUid() + "", memberData.getPosition() + "", memberData.getNickname()));

                // Status 1 marks the member as off the mic. The stored position is left as is.
                memberData.setStatus(1);

                v.updateItem(position, memberData);
            }

            @Override
            public void onErrors(String msg) {
                v.showTip(false, msg);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void kickOut(int position, int id, String nickName, MemberBean memberData, Context mContext) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).kickedOut(id, memberData.getUid()).compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                v.showTip(true, responseBean.getInfo());
                //发送透传消息
                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createKickMemberEvent(memberData.getUid() + "", memberData.getNickname(), ChatRoomOperationPanelFragment.chatRoomId
                        , ChatRoomOperationPanelFragment.chatRoomEaseId));

                // The row is removed only after the server confirms the kick and the message has
                // been sent.
                v.removeItem(position);
            }

            @Override
            public void onErrors(String msg) {
                v.showTip(false, msg);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void blackMember(int id, int uid, int position, String nickName) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).blackMember(id, uid).compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                v.showTip(true, responseBean.getInfo());
                // Blacklisting reuses the kick event, so receivers handle it the same way as a
                // kick, using the uid and nickname passed in.
                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createKickMemberEvent(uid + "", nickName, ChatRoomOperationPanelFragment.chatRoomId
                        , ChatRoomOperationPanelFragment.chatRoomEaseId));
                v.removeItem(position);
            }

            @Override
            public void onErrors(String msg) {
                v.showTip(false, msg);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void manager(int position, int id, int status, MemberBean memberData, Context mContext) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).managerAccessUpdate(id, memberData.getUid(), status).compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                v.showTip(true, responseBean.getInfo());
                // status 1 grants manager rights and stores role 1. Any other value revokes them
                // and stores role 0, each with its matching event.
                if (status == 1) {
                    memberData.setRole(1);
                    ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createBecomeManagerEvent(memberData.getUid() + "", memberData.getNickname()));
                } else {
                    memberData.setRole(0);
                    ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createCancleManagerEvent(memberData.getUid() + "", memberData.getNickname()));
                }

                // The row is redrawn with the changed role only after the server accepts the
                // update.
                v.updateItem(position, memberData);
            }

            @Override
            public void onErrors(String msg) {
                v.showTip(false, msg);
            }
        });
    }
}
