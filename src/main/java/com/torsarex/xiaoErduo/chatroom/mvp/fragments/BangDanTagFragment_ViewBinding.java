/*
 * Butter Knife binding that finds the week and month labels, underlines and containers in the
 * fragment's view and assigns them to the fragment's fields. It also routes clicks on both
 * containers to onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class BangDanTagFragment_ViewBinding implements Unbinder {
    private BangDanTagFragment target;

    /**
     * The two containers are kept so unbind can detach the click listeners set on them.
     */
    private View llWeekClickView;
    private View llMonthClickView;

    @UiThread
    public BangDanTagFragment_ViewBinding(final BangDanTagFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw if the id is absent from the layout, and the error message
        // names the field.
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.viewWeek = Utils.findRequiredView(source, R.id.view_week, "field 'viewWeek'");
        view = Utils.findRequiredView(source, R.id.ll_week, "field 'llWeek' and method 'onViewClicked'");
        target.llWeek = Utils.castView(view, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
        llWeekClickView = view;
        // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.viewMonth = Utils.findRequiredView(source, R.id.view_month, "field 'viewMonth'");
        view = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onViewClicked'");
        target.llMonth = Utils.castView(view, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
        llMonthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BangDanTagFragment target = this.target;
        // target is nulled below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWeek = null;
        target.viewWeek = null;
        target.llWeek = null;
        target.tvMonth = null;
        target.viewMonth = null;
        target.llMonth = null;

        // Removing the listeners stops the container views from calling back into the fragment
        // after unbinding.
        llWeekClickView.setOnClickListener(null);
        llWeekClickView = null;
        llMonthClickView.setOnClickListener(null);
        llMonthClickView = null;
    }
}
