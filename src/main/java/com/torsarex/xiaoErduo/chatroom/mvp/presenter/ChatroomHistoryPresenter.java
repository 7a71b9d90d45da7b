/*
 * Pulls a chat room's message history from the NetEase NIM ChatRoomService, reverses it, filters
 * it by allowed types and "hot" type codes, then hands it to the view. It also fetches the system
 * config and shows its message as a public chat-room event. Filtering lives in
 * filterRecivedMessages so it can be applied to other message lists as well as history.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.ChatroomSysConfigBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomHistoryView;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.utils.RxUtils;
import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatroomHistoryPresenter extends MvpPresenter<ChatroomHistoryView.View>
        implements ChatroomHistoryView.Presenter {

    public ChatroomHistoryPresenter(ChatroomHistoryView.View viewProxy) {
        super(viewProxy);
    }

    @Override
    public void getHistory(String chatroomId, long time, int limit, QueryDirectionEnum direction, MsgTypeEnum[] msges, List<Integer> hotMsg, boolean isRefreshList, boolean selectedHotBtn) {
        ChatRoomService chatRoomService = NIMClient.getService(ChatRoomService.class);
        chatRoomService.pullMessageHistoryExType(
                chatroomId,/** 聊天室ID **/
                time,/** 翻页的边界时间 **/
                limit,
                direction,
                msges
        )
                .setCallback(new RequestCallback<List<ChatRoomMessage>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMessage> messages) {
                        // Reverses, in place, the list the SDK returned before filtering, so the
                        // last-20 trim in filterRecivedMessages works on the reversed order.
                        Collections.reverse(messages);
                        List<ChatRoomMessage> results = filterRecivedMessages(messages, msges, hotMsg);
                        v.notifyList(results, isRefreshList, selectedHotBtn, "first");
                        v.showContent();
                    }

                    @Override
                    public void onFailed(int i) {
                        v.showError();
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        v.showError();
                    }

                });
    }



    @Override
    public List<ChatRoomMessage> filterRecivedMessages(List<ChatRoomMessage> messages, MsgTypeEnum[] msges, List<Integer> hotMsg) {
        List<ChatRoomMessage> results = new ArrayList<>();


        for (ChatRoomMessage message : messages) {
            MsgTypeEnum msgType = message.getMsgType();
            if (contains(msges, msgType)) { //是包含到范围内的
                if (msgType == MsgTypeEnum.text) {
                    results.add(message);
                } else {
                    if (hotMsg != null && hotMsg.contains(
                            Integer.parseInt(Util.getExtra(message, "type", "-1")))) {
                        results.add(message);
                    }
                }
            }
        }

        //筛选条件为空时只保留最后20条
        if (hotMsg == null) {
            // With no hot filter, only text survives and the result is cut to its last 20 items.
            // For example, 25 results keep indexes 5 to 24 and 20 or fewer are returned as they
            // are. A non-null hotMsg returns everything that passed.
            int cunt = results.size();
            if (cunt > 20) {
                List<ChatRoomMessage> res = new ArrayList<>();
                for (int i = (cunt - 20); i < cunt; i++) {
                    res.add(results.get(i));
                }
                return res;
            } else {
                return results;
            }
        } else {
            return results;
        }

    }

    /**
     * Linear scan using identity comparison, which holds for enum constants. An empty array
     * matches nothing, so the filter then drops every message.
     */
    private boolean contains(MsgTypeEnum[] msges, MsgTypeEnum msgType) {
        for (MsgTypeEnum msg : msges) {
            if (msg == msgType) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("CheckResult")
    @Override
    public void publicMessage() {
        // Fetches the system config and wraps its msg in a public chat-room event for the view.
        // Errors are ignored, so the view gets no call on failure.
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .sysConfig()
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ChatroomSysConfigBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<ChatroomSysConfigBean> bean) {
                        ChatroomSysConfigBean data = bean.getData();
                        BaseEvent baseEvent = EventUtil.createChatRoomPublicEvent(data.getMsg());
                        v.showPublicMessage(baseEvent);
                    }

                    @Override
                    public void onErrors(String msg) {

                    }
                });
    }
}
