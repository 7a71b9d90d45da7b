/*
 * Looks up four views of MemberManagerFragment by id in the given root view and stores them in the
 * fragment's fields. On unbind it sets those fields back to null. findRequiredViewAsType fails
 * when an id is missing or has the wrong view type.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MemberManagerFragment_ViewBinding implements Unbinder {
    private MemberManagerFragment target;

    @UiThread
    public MemberManagerFragment_ViewBinding(MemberManagerFragment target, View source) {
        this.target = target;

        target.edit_query = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'edit_query'", EditText.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.chatroom_member_manager_status_layout, "field 'statusLayout'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_chatroom_member_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        // recyvlerView is not among these fields, because the fragment looks it up itself in init.
        target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tv_chatroom_member_black, "field 'tvBlack'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberManagerFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_query = null;
        target.statusLayout = null;
        target.refreshLayout = null;
        target.tvBlack = null;
    }
}
