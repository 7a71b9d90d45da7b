/*
 * Contract for loading dress categories: one request with no arguments, answered by one callback
 * carrying a list of type beans.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.DressMallTypeBean;

import java.util.List;

public interface MyDressUpMallView {
    interface View extends MvpView{
        void getDressMallTypeBack(List<DressMallTypeBean> beans);
    }
    interface Presenter{
        void getDressMallType();
    }

}
