package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.user.beans.ImgBean;
import com.torsarex.xiaoErduo.user.beans.Visitor;

/**
 * Guest sign-in: the presenter uploads the chosen avatar and signs in; success gets the visitor
 * with its room id (inRoomId) and is_visitor flag.
 */
public interface VisitorView {
    interface View extends MvpView {
        void failure(String msg);

        void success(Visitor visitor, int inRoomId, int isVisitor);
    }

    interface Presenter {
        void updateUserinfo(ImgBean imgBean, String nickname, int sex, String channel);
    }
}
