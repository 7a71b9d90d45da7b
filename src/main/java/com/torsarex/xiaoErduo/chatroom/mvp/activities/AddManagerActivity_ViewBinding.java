/*
 * Wires AddManagerActivity's view fields and clicks from a source view: each view is looked up by
 * id, cast to the field's type and stored on the target, and the back and clear views get click
 * listeners that forward to onViewClicked. unbind undoes this, nulling every field and removing
 * both listeners, and can run once per binding.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.torsarex.xiaoErduo.chatroom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddManagerActivity_ViewBinding implements Unbinder {
    private AddManagerActivity target;

    /**
     * Kept only so unbind can detach the click listener set on that view.
     */
    private View view2131493565;
    private View view2131493239;

    @UiThread
    public AddManagerActivity_ViewBinding(AddManagerActivity target) {
        // Without a source view the activity's window decor view is searched, so the layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddManagerActivity_ViewBinding(final AddManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, if the id is absent, rather than
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view2131493565 = view;
        // DebouncingOnClickListener drops repeat clicks that come too quickly, then passes the
        // view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.etSearchUser = Utils.findRequiredViewAsType(source, R.id.et_searchUser, "field 'etSearchUser'", EditText.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        view2131493239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.chatroomRvBlacklistList = Utils.findRequiredViewAsType(source, R.id.chatroom_rv_blacklist_list, "field 'chatroomRvBlacklistList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_chatroom_blacklist_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", StateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind throws instead of running on a
        // released activity.
        AddManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.etSearchUser = null;
        target.tvHint = null;
        target.iv_clear = null;
        target.chatroomRvBlacklistList = null;
        target.refreshLayout = null;
        target.mStateView = null;

        // Removing the listeners stops the views from holding anonymous listeners that refer to
        // the activity.
        view2131493565.setOnClickListener(null);
        view2131493565 = null;
        view2131493239.setOnClickListener(null);
        view2131493239 = null;
    }
}
