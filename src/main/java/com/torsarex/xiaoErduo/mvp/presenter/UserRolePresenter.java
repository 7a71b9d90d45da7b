/*
 * Loads the list of selectable chat roles and saves the user's choice, reporting results through
 * UserRoleContract.View. flashChatRoles fetches the roles, makes sure exactly one is marked as
 * owned when none is, hands the list to the view and remembers the server's current role id in
 * defaultRole. updateRole reads that remembered id to decide whether a save request is needed
 * before moving the view on with toMapping.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.http.beans.UserRoleBean;
import com.torsarex.xiaoErduo.http.beans.UserRoleWrapperBean;
import com.torsarex.xiaoErduo.mvp.view.UserRoleContract;
import com.torsarex.xiaoErduo.user.utils.RxUtils;
import com.torsarex.xiaoErduo.utils.RxUtil;

import java.util.List;

public class UserRolePresenter extends MvpPresenter<UserRoleContract.View> implements UserRoleContract.Presenter {

  /**
   * Role id the server reports as current, taken from getShort_chat_role_id after a successful
   * load; it stays 0 until then.
   */
  private int defaultRole;

  private final ApiInterface apiInterface;

  public UserRolePresenter(UserRoleContract.View viewProxy) {

    super(viewProxy);
    defaultRole = 0;
    apiInterface = HttpApiProxy.getInstance()
        .create(ApiInterface.class);
  }

  @SuppressLint("CheckResult")
  @Override
  public void flashChatRoles() {

    // The map step runs inside the chain, so the view's fillRoles always receives the list with a
    // default already marked.
    apiInterface.flashChatRoles()
        .map(bean -> {
          UserRoleWrapperBean wrapperBean = bean.getData();
          if (wrapperBean != null) {
            List<UserRoleBean> roleBeans = wrapperBean.getInfo();
            if (roleBeans != null && !roleBeans.isEmpty()) {
              // A linear scan for the first entry with owner_status 1; if none matches, i ends
              // equal to num.
              final int num = roleBeans.size();
              int i = 0;
              for (; i < num; i++) {
                if (roleBeans.get(i)
                    .getOwner_status() == 1) {
                  break;
                }
              }
              if (i == num) {// 没有选中的角色时，默认选中中间一项
                // For num = 5 the index is floor(2.5) = 2, the third item; for num = 4 it is
                // floor(2.0) = 2, also the third item; for num = 1 it is 0.
                UserRoleBean defalutBean = roleBeans.get((int) Math.floor(1.0f * num / 2));
                defalutBean.setOwner_status(1);
                wrapperBean.setInfo(roleBeans);
                bean.setData(wrapperBean);
              }
            }
          }
          return bean;
        })
        .compose(RxUtils.scheduler())
        .compose(RxUtil.withDialog(v))
        .compose(lifecycleProvider)
        .subscribeWith(new BaseObservable<ResponseBean<UserRoleWrapperBean>>() {
          @Override
          public void onSuccess(ResponseBean<UserRoleWrapperBean> bean) {
            UserRoleWrapperBean wrapperBean = bean.getData();
            v.fillRoles(wrapperBean);
            if (wrapperBean != null) {
              // Saved only when data is present, so a null body leaves the previous value.
              defaultRole = wrapperBean.getShort_chat_role_id();
            }
          }

          @Override
          public void onErrors(String message) {
            v.showTip(false, message);
          }
        });
  }

  @SuppressLint("CheckResult")
  @Override
  public void updateRole(UserRoleBean userRoleBean) {

    // A null role maps to -1 so it falls into the same rejection as an unset id.
    final int id = userRoleBean != null ? userRoleBean.getId() : -1;
    if (id <= 0) {
      v.showTip2("请先选择角色");
      return;
    }
    // Ids of 0 or below have already returned, so the initial defaultRole of 0 never matches;
    // after a load, choosing the current role skips the network and goes straight to toMapping.
    if (id == defaultRole) {
      v.toMapping(userRoleBean);
      return;
    }
    apiInterface.updateRole(id)
        .compose(RxUtils.scheduler())
        .compose(lifecycleProvider)
        .subscribeWith(new BaseObservable<ResponseBean>() {
          @Override
          public void onSuccess(ResponseBean responseBean) {
            v.toMapping(userRoleBean);
          }

          @Override
          public void onErrors(String message) {
            v.showTip(false, message);
          }
        });
  }
}
