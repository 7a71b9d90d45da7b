/*
 * Splits a gift list into pages of ten, hands each page to the view in order, then refreshes the
 * view's pager once after all pages are added.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomPanel_GiftView;

import java.util.ArrayList;
import java.util.List;

public class ChatroomPane_GiftPresenter extends MvpPresenter<ChatroomPanel_GiftView.View> implements ChatroomPanel_GiftView.Presenter {
    public ChatroomPane_GiftPresenter(ChatroomPanel_GiftView.View view) {
        super(view);
    }

    @Override
    public void getLook(List<ChatRoomGiftBean.RedpacketBean> gifts) {
        int pageSize = 10;
        // Ceiling division: 23 gifts give 2 full pages plus 1 for the remaining 3, so 3 pages. An
        // empty list gives 0 pages, and only notifyPager runs.
        int pageCount = gifts.size() / pageSize;
        if (gifts.size() % pageSize > 0) {
            pageCount++;
        }
        for (int i = 1; i <= pageCount; i++) {
            int start = (i - 1) * pageSize;
            // The last page ends at the list size, so for 23 gifts page 3 covers indices 20 to 22.
            int end = i == pageCount ? gifts.size() : i * pageSize;
            List<ChatRoomGiftBean.RedpacketBean> datas = new ArrayList<>();
            for (int j = start; j < end; j++) {
                datas.add(gifts.get(j));
            }
            v.addPage(datas);
        }
        v.notifyPager();
    }
}
