/*
 * Pairs a View notified with a DataRoleWrapper with a Presenter whose getRole takes a single
 * String.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.DataRoleWrapper;

public interface ChatroomPanel_RoleOperaView {
    interface View extends MvpView {
        void notifyView(DataRoleWrapper role);

    }

    interface Presenter {
        void getRole(String text);

    }
}
