/*
 * Searches users by a keyword and a state value, then passes the view the returned list with a
 * flag that is true when fewer than 15 entries came back.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.beans.SearchUserBean;
import com.torsarex.xiaoErduo.user.mvp.view.UserSearchView;

import java.util.List;

public class UserSearchPresenter extends MvpPresenter<UserSearchView.View> implements UserSearchView.Presenter{

    public UserSearchPresenter(UserSearchView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * An empty or null key stops early with a prompt and sends nothing. The request always puts
     * the fixed values 1 and 15 around key and state, and the same 15 sets the flag: 9 results
     * give true, 15 give false. RxUtils here comes from the base utils package, not the user one
     * the other presenters import.
     */
    @SuppressLint("CheckResult")
    @Override
    public void searchUser(String key, int state) {
        if (TextUtils.isEmpty(key)) {
            v.showTip2("请输入关键字");
            return;
        }

        HttpApiProxy.getInstance().create(IUserService.class).searchUser(1, key, state, 15).compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean<List<SearchUserBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<SearchUserBean>> searchUserListBeanResponseBean) {
                List<SearchUserBean> data = searchUserListBeanResponseBean.getData();

                v.showUserList(data, data.size() < 15);
            }

            @Override
            public void onErrors(String e) {

                // After the tip, showError lets the view switch to its error state.
                v.showTip(false, e);
                v.showError();
            }
        });
    }
}
