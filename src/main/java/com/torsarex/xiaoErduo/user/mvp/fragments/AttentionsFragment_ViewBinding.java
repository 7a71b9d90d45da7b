/*
 * Binds AttentionsFragment's view fields from its root view and clears them again. The constructor
 * looks up each view by id and type. unbind sets every field back to null, so the fragment holds
 * no views after unbinding.
 */
package com.torsarex.xiaoErduo.user.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class AttentionsFragment_ViewBinding implements Unbinder {
  private AttentionsFragment target;

  @UiThread
  public AttentionsFragment_ViewBinding(AttentionsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.rvAttentionData = Utils.findRequiredViewAsType(source, R.id.rv_attention_data, "field 'rvAttentionData'", RecyclerView.class);
    target.llAttentionLoadlayout = Utils.findRequiredViewAsType(source, R.id.ll_attention_loadlayout, "field 'llAttentionLoadlayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_attention_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_main_chatroom_search, "field 'edtSearch'", EditText.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.chatroom_attention_app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionsFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that the check above catches repeat calls.
    this.target = null;

    target.rvAttentionData = null;
    target.llAttentionLoadlayout = null;
    target.refreshLayout = null;
    target.edtSearch = null;
    target.appBarLayout = null;
  }
}
