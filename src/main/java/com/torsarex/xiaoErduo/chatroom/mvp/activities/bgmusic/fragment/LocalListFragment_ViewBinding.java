/*
 * Connects LocalListFragment's searchLayout, recyvlerView and statusLayout fields to views in its
 * inflated layout, and routes clicks on the search bar to the fragment's searchLayout method.
 * unbind undoes each of these steps and can run only once.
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

public class LocalListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private LocalListFragment target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View searchLayoutView;

    @UiThread
    public LocalListFragment_ViewBinding(final LocalListFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup: it fails with an exception that names the given field and method if
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'searchLayout'");
        target.searchLayout = Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
        searchLayoutView = view;
        // Rapid repeated clicks are filtered out before the fragment's handler is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.searchLayout(clicked);
            }
        });
        target.recyvlerView = Utils.findRequiredViewAsType(source, R.id.recyvlerView, "field 'recyvlerView'", RecyclerView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.playlist_status_layout, "field 'statusLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalListFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchLayout = null;
        target.recyvlerView = null;
        target.statusLayout = null;

        // Removing the listener stops the view from holding a reference to the fragment.
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;

    }
}
