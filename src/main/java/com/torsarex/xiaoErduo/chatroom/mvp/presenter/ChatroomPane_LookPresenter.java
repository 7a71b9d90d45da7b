/*
 * Splits a list of look entries into pages of eight, adds each page to the view in order, then
 * refreshes the pager once at the end.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomPanel_LookView;

import java.util.ArrayList;
import java.util.List;

public class ChatroomPane_LookPresenter extends MvpPresenter<ChatroomPanel_LookView.View> implements ChatroomPanel_LookView.Presenter {
    /**
     * Items per page, fixed at eight by the constructor.
     */
    private final int pageSize;

    public ChatroomPane_LookPresenter(ChatroomPanel_LookView.View view) {
        super(view);
        pageSize = 8;
    }

    @Override
    public void getLook(List<ChatRoomLookBean.LookTypeBean> looks) {
        // Ceiling division: 17 looks give 2 full pages plus 1 for the leftover item. The pages
        // hold indices 0-7, 8-15 and 16, and an empty list adds no pages.
        int pageCount = looks.size() / pageSize;
        if (looks.size() % pageSize > 0) {
            pageCount++;
        }
        for (int i = 1; i <= pageCount; i++) {
            int start = (i - 1) * pageSize;
            int end = i == pageCount ? looks.size() : i * pageSize;
            List<ChatRoomLookBean.LookTypeBean> datas = new ArrayList<>();
            for (int j = start; j < end; j++) {
                datas.add(looks.get(j));
            }
            v.addPage(datas);
        }
        v.notifyPager();
    }
}
