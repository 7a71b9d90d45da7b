/*
 * Assigns OnLineListFragment's refresh layout, RecyclerView and status layout from its inflated
 * layout. Each lookup is required and checked against the expected view type, so a missing id or a
 * wrong view class fails at bind time. unbind nulls the same three fields and clears the target,
 * so calling it a second time throws.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class OnLineListFragment_ViewBinding implements Unbinder {
    private OnLineListFragment target;

    @UiThread
    public OnLineListFragment_ViewBinding(OnLineListFragment target, View source) {
        this.target = target;

        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_on_line_list_refresh, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.recyvlerView = Utils.findRequiredViewAsType(source, R.id.rv_on_line_list, "field 'recyvlerView'", RecyclerView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_on_line_list, "field 'statusLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnLineListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshlayout = null;
        target.recyvlerView = null;
        target.statusLayout = null;
    }
}
