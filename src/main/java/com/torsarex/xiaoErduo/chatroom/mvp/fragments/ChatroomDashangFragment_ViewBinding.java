/*
 * Connects a ChatroomDashangFragment's view fields to views found under a source view, and sends
 * taps on five of those views to the fragment's click(View) method. Each view that gets a listener
 * is also kept here so that unbind, called once, can detach the listener after clearing the
 * fragment's fields.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class ChatroomDashangFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is nulled in unbind, so a second unbind throws.
     */
    private ChatroomDashangFragment target;

    /**
     * These five fields hold the views that received listeners; they are used only by unbind.
     */
    private View view2131492944;
    private View view2131493653;
    private View view2131493066;
    private View view2131493064;
    private View view2131493106;

    @UiThread
    public ChatroomDashangFragment_ViewBinding(final ChatroomDashangFragment target, View
            source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler,
                "field 'recycler'", RecyclerView.class);
        // amountTv is looked up once as a View and then cast, so the field and the click target
        // are the same instance.
        view = Utils.findRequiredView(source, R.id.amountTv, "field 'amountTv' and method 'click'");
        target.amountTv = Utils.castView(view, R.id.amountTv, "field 'amountTv'", TextView.class);
        view2131492944 = view;
        // Every listener forwards to the same click(View), which tells the views apart by id.
        // DebouncingOnClickListener suppresses rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.totalTv, "field 'totalTv'", TextView.class);
        target.yueTv = Utils.findRequiredViewAsType(source, R.id.yueTv, "field 'yueTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.selectAllBagGiftTv,
                "field 'selectAllBagGiftTv' and method 'click'");
        target.selectAllBagGiftTv = Utils.castView(view, R.id.selectAllBagGiftTv, "field 'selectAllBagGiftTv'", TextView.class);
        view2131493653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // dashangTv, czTv and emptylayout have no fields on the fragment; only their listeners are
        // bound.
        view = Utils.findRequiredView(source, R.id.dashangTv, "method 'click'");
        view2131493066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.czTv, "method 'click'");
        view2131493064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.emptylayout, "method 'click'");
        view2131493106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the fields can be cleared after the binding is
        // marked as cleared.
        ChatroomDashangFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.amountTv = null;
        target.totalTv = null;
        target.yueTv = null;
        target.selectAllBagGiftTv = null;

        // These views are never null here: the constructor sets all five or throws.
        view2131492944.setOnClickListener(null);
        view2131492944 = null;
        view2131493653.setOnClickListener(null);
        view2131493653 = null;
        view2131493066.setOnClickListener(null);
        view2131493066 = null;
        view2131493064.setOnClickListener(null);
        view2131493064 = null;
        view2131493106.setOnClickListener(null);
        view2131493106 = null;
    }
}
