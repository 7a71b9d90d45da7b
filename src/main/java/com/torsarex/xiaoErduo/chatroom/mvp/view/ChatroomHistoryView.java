/*
 * Pairs a View that receives NIM chat room messages, a message extension and a BaseEvent with a
 * Presenter that queries message history and filters received messages.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

public interface ChatroomHistoryView {
    interface View extends MvpView {
        void notifyItemAdd(List<ChatRoomMessage> datas);
        void notifyList(List<ChatRoomMessage> datas, boolean isLoadMore, boolean has,String text);
        void notifyExtensio(ChatRoomMessageExtension extension);

        void  showPublicMessage(BaseEvent baseEvent);
    }
    interface Presenter {
        /**
         * Returns a List synchronously; its inputs are the received messages, an array of NIM
         * message types and a list of integer user types.
         */
        List<ChatRoomMessage> filterRecivedMessages(List<ChatRoomMessage> result, MsgTypeEnum[] msgTypes, List<Integer> userTypeList);
        /**
         * Uses the NIM history query inputs of start time, limit and QueryDirectionEnum, and takes
         * the same msgTypes and userTypeList parameters as filterRecivedMessages, plus two boolean
         * flags.
         */
        void getHistory(String roomId, long time, int limit, QueryDirectionEnum type, MsgTypeEnum[] msgTypes, List<Integer> userTypeList, boolean isLoadMore, boolean isTask);

        void publicMessage();
    }
}
