/*
 * Contract for chat roles: flashChatRoles pairs with fillRoles, which receives a
 * UserRoleWrapperBean, and updateRole takes one UserRoleBean, while toMapping hands a single role
 * to the View.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.UserRoleBean;
import com.torsarex.xiaoErduo.http.beans.UserRoleWrapperBean;

public interface UserRoleContract {

    interface View extends MvpView{
        void fillRoles(UserRoleWrapperBean userRoleListBean);
        void toMapping(UserRoleBean userRoleBean);
    }
    interface Presenter{
        void flashChatRoles();
        void updateRole(UserRoleBean userRoleBean);
    }
}
