/*
 * The presenter checks keywords against an id, and the view receives a keyword string back.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface SearchMusicView {
    interface View extends MvpView{
        void setKeyWords(String keyword);
    }
    interface Presenter{
        void checkKeywords(String id,String keywords);
    }
}
