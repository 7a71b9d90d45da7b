/*
 * Binds CityActivity's location text into its field and routes taps on that text and on the back
 * button to the activity's click method, using ButterKnife. Both click sources are kept so unbind
 * can detach their listeners. unbind also clears the field and may run only once.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class CityActivity_ViewBinding implements Unbinder {
    private CityActivity target;

    private View localtionCityTvView;
    private View backBtnView;

    @UiThread
    public CityActivity_ViewBinding(CityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityActivity_ViewBinding(final CityActivity target, View source) {
        this.target = target;

        View view;
        // The location text is both a bound field and a click source, so it is found once and
        // reused for both.
        localtionCityTvView = view = Utils.findRequiredView(source, R.id.localtionCityTv, "field 'localtionCityTv' and method 'click'");
        target.localtionCityTv = Utils.castView(view, R.id.localtionCityTv, "field 'localtionCityTv'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // The back button is bound only for its click; no field on the activity receives it.
        backBtnView = view = Utils.findRequiredView(source, R.id.backBtn, "method 'click'");
        // Debouncing lets only one of several rapid taps through; click tells the two sources
        // apart by the passed view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CityActivity target = this.target;
        // A second unbind throws rather than repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.localtionCityTv = null;

        // Detaching the listeners releases their hold on the activity.
        localtionCityTvView.setOnClickListener(null);
        localtionCityTvView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
