/*
 * The presenter searches users by name and page, and the view gets the list plus an isFollows
 * flag.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.user.beans.SearchUserBean;

import java.util.List;

public interface UserSearchView {

    interface View extends MvpView {

        void showUserList(List<SearchUserBean> list, boolean isFollows);

    }

    interface Presenter {
        void searchUser(String name, int page);

    }
}
