/*
 * Binds a PublishDescFragment to its layout. The constructor looks up six views by id into the
 * fragment's fields. It sends clicks from five views (add, sample, back, next and location) to the
 * fragment's single onViewClicked, which branches on the view id. unbind runs once, nulls those
 * fields and detaches every listener, so the views no longer reach the fragment.
 */
package com.torsarex.xiaoErduo.playwith.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.playwith.R;

public class PublishDescFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that state makes a second unbind throw.
     */
    private PublishDescFragment target;

    /**
     * Each clickable view is held so that unbind can clear its listener, including views that have
     * no fragment field.
     */
    private View viewPublishAdd;

    private View viewPlaySample;

    private View viewNavigationBack;

    private View viewPlayNext;

    private View viewLocation;

    @UiThread
    public PublishDescFragment_ViewBinding(final PublishDescFragment target, View source) {
        this.target = target;

        View view;
        // The add button is both a field and a click target. It is found once as a plain View and
        // then cast to ImageView for the field.
        view = Utils.findRequiredView(source, R.id.activity_publish_add, "field 'mSkillAdd' and method 'onViewClicked'");
        target.mSkillAdd = Utils.castView(view, R.id.activity_publish_add, "field 'mSkillAdd'", ImageView.class);
        viewPublishAdd = view;
        // Debounced so that repeat taps arriving before the first is handled do not reach
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTagRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_publish_tag_recyclerview, "field 'mTagRecyclerview'", RecyclerView.class);
        target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.activity_publish_content, "field 'mContentEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_publish_play_sample, "field 'mSample' and method 'onViewClicked'");
        // mSample is declared as a plain View, so no cast is needed.
        target.mSample = view;
        viewPlaySample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLocationImg = Utils.findRequiredViewAsType(source, R.id.publish_location_img, "field 'mLocationImg'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.navigation_back, "method 'onViewClicked'");
        viewNavigationBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_publish_play_next, "method 'onViewClicked'");
        viewPlayNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The location listener sits on the publish_location view. The fragment toggles a separate
        // view, publish_location_img, which it holds as mLocationImg.
        view = Utils.findRequiredView(source, R.id.publish_location, "method 'onViewClicked'");
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishDescFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the views of this layout.
        target.mSkillAdd = null;
        target.mTagRecyclerview = null;
        target.mContentEdit = null;
        target.mSample = null;
        target.mLocationImg = null;
        target.mTvTitle = null;

        viewPublishAdd.setOnClickListener(null);
        viewPublishAdd = null;
        viewPlaySample.setOnClickListener(null);
        viewPlaySample = null;
        viewNavigationBack.setOnClickListener(null);
        viewNavigationBack = null;
        viewPlayNext.setOnClickListener(null);
        viewPlayNext = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
    }
}
