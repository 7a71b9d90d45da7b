/*
 * Binds PlayListFragment's annotated fields with ButterKnife. The constructor finds the search
 * bar, list and status layout in the inflated source view. It also routes search bar clicks to
 * searchLayout(View) through a debouncing listener. unbind() reverses this by nulling the
 * fragment's fields and detaching the listener, and it may run only once.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

import ezy.ui.layout.LoadingLayout;

public class PlayListFragment_ViewBinding implements Unbinder {
    private PlayListFragment target;

    /**
     * Kept so unbind can detach the click listener after the target's field is cleared.
     */
    private View searchLayoutView;

    @UiThread
    public PlayListFragment_ViewBinding(final PlayListFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing, and the description names the field and method in the
        // error.
        view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'searchLayout'");
        target.searchLayout = Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
        searchLayoutView = view;
        // Debouncing drops rapid repeat clicks, so the search activity is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.searchLayout(clickedView);
            }
        });
        target.recyvlerView = Utils.findRequiredViewAsType(source, R.id.recyvlerView, "field 'recyvlerView'", RecyclerView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.playlist_status_layout, "field 'statusLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayListFragment target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchLayout = null;
        target.recyvlerView = null;
        target.statusLayout = null;

        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
    }
}
