/*
 * Binds UserSearchFragment's three view fields to the views with matching ids in the inflated
 * layout, and Utils.findRequiredViewAsType fails if any view is absent or of the wrong type.
 * unbind nulls those fields and clears the target, and calling it a second time throws
 * IllegalStateException.
 */
package com.torsarex.xiaoErduo.user.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class UserSearchFragment_ViewBinding implements Unbinder {
  private UserSearchFragment target;

  @UiThread
  public UserSearchFragment_ViewBinding(UserSearchFragment target, View source) {
    this.target = target;

    target.rvUserSearchData = Utils.findRequiredViewAsType(source, R.id.rv_user_search_data, "field 'rvUserSearchData'", RecyclerView.class);
    target.refreshUserSearchRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_user_search_refresh, "field 'refreshUserSearchRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_search_load, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSearchFragment target = this.target;
    // target doubles as the bound flag, so a repeated unbind is caught here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUserSearchData = null;
    target.refreshUserSearchRefresh = null;
    target.loadingLayout = null;
  }
}
