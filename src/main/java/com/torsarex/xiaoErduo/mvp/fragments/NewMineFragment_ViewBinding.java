/*
 * Connects NewMineFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's field. It also gives ten clickable views debouncing listeners
 * that all call onViewClicked, and keeps each of those views in its own field so unbind can detach
 * the listener. unbind clears the fragment's fields and these listeners, and a second call throws
 * IllegalStateException.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class NewMineFragment_ViewBinding implements Unbinder {
    /**
     * This field is non-null from construction until unbind; null afterwards marks the bindings as
     * cleared.
     */
    private NewMineFragment target;

    /**
     * There is one field per view that received a click listener, so unbind can remove exactly
     * those listeners.
     */
    private View view2131296357;
    private View view2131297152;
    private View view2131297175;
    private View view2131297284;
    private View view2131297318;
    private View view2131297153;
    private View view2131297285;
    private View view2131298203;
    private View view2131298202;
    private View view2131297188;

    @UiThread
    public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has another type; the
        // quoted text names the field in the exception message.
        target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
        target.idTv = Utils.findRequiredViewAsType(source, R.id.idTv, "field 'idTv'", TextView.class);
        target.followNumTv = Utils.findRequiredViewAsType(source, R.id.followNumTv, "field 'followNumTv'", TextView.class);
        target.fensiNumTv = Utils.findRequiredViewAsType(source, R.id.fensiNumTv, "field 'fensiNumTv'", TextView.class);
        target.avtorImg = Utils.findRequiredViewAsType(source, R.id.avtorImg, "field 'avtorImg'", ImageView.class);
        target.ivAvatarDecoration = Utils.findRequiredViewAsType(source, R.id.iv_mine_avatar_decoration, "field 'ivAvatarDecoration'", ImageView.class);
        target.newTag = Utils.findRequiredViewAsType(source, R.id.newTag, "field 'newTag'", TextView.class);
        View view;
        // Rows that are both fields and click targets are found once, cast into the fragment's
        // field, and then kept here for unbind.
        view = Utils.findRequiredView(source, R.id.apply_anchor, "field 'apply_anchor' and method 'onViewClicked'");
        target.apply_anchor = Utils.castView(view, R.id.apply_anchor, "field 'apply_anchor'", LinearLayout.class);
        view2131296357 = view;
        // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
        // quick double tap reaches onViewClicked once. Its flag is shared by all such listeners,
        // so taps on two rows in the same frame also count once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_phone, "field 'll_mine_phone' and method 'onViewClicked'");
        target.ll_mine_phone = Utils.castView(view, R.id.ll_mine_phone, "field 'll_mine_phone'", LinearLayout.class);
        view2131297152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_homePage is bound as a field only and gets no listener, so unbind just nulls it.
        target.ll_homePage = Utils.findRequiredViewAsType(source, R.id.ll_homePage, "field 'll_homePage'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_safe, "field 'll_safe' and method 'onViewClicked'");
        target.ll_safe = Utils.castView(view, R.id.ll_safe, "field 'll_safe'", LinearLayout.class);
        view2131297175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are click targets only, with no field in the fragment, which is why
        // the message text names just the method.
        view = Utils.findRequiredView(source, R.id.mine_dressup_city, "method 'onViewClicked'");
        view2131297284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mywalletlayout, "method 'onViewClicked'");
        view2131297318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_vip, "method 'onViewClicked'");
        view2131297153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onViewClicked'");
        view2131297285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_click_follow, "method 'onViewClicked'");
        view2131298203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_click_fans, "method 'onViewClicked'");
        view2131298202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_userData, "method 'onViewClicked'");
        view2131297188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears references in both directions: the fragment stops holding its views, and the views
     * stop holding the fragment through their listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewMineFragment target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nickNameTv = null;
        target.idTv = null;
        target.followNumTv = null;
        target.fensiNumTv = null;
        target.avtorImg = null;
        target.ivAvatarDecoration = null;
        target.newTag = null;
        target.apply_anchor = null;
        target.ll_mine_phone = null;
        target.ll_homePage = null;
        target.ll_safe = null;

        // The anonymous listeners capture the fragment, so each one is removed before its view
        // field is nulled; otherwise the views would keep the fragment reachable.
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
        view2131297152.setOnClickListener(null);
        view2131297152 = null;
        view2131297175.setOnClickListener(null);
        view2131297175 = null;
        view2131297284.setOnClickListener(null);
        view2131297284 = null;
        view2131297318.setOnClickListener(null);
        view2131297318 = null;
        view2131297153.setOnClickListener(null);
        view2131297153 = null;
        view2131297285.setOnClickListener(null);
        view2131297285 = null;
        view2131298203.setOnClickListener(null);
        view2131298203 = null;
        view2131298202.setOnClickListener(null);
        view2131298202 = null;

        view2131297188.setOnClickListener(null);
        view2131297188 = null;
    }
}
