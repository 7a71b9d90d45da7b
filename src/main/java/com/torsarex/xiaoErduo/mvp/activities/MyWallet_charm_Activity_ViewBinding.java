/*
 * Connects MyWallet_charm_Activity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields. For the eight clickable ids it also installs a listener that
 * forwards to onViewClicked. Each clickable view is kept in its own field here so unbind can
 * remove its listener later. unbind reverses the work, clearing the activity's view fields and the
 * listeners, and may run only once per binding.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class MyWallet_charm_Activity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private MyWallet_charm_Activity target;

    /**
     * Kept only so unbind can detach the click listeners; the activity's own fields are nulled
     * separately.
     */
    private View rlBackView;
    private View rechargeRecordView;
    private View tvTopUpView;
    private View rechargeRecordCharmView;
    private View tvConversionDiamondView;
    private View tvWithdrawView;
    private View rlBindZfbView;
    private View rlPwdView;

    @UiThread
    public MyWallet_charm_Activity_ViewBinding(MyWallet_charm_Activity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's content
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWallet_charm_Activity_ViewBinding(final MyWallet_charm_Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent. castView then
        // checks the type, so a layout that changes the widget class fails here rather than at
        // first use.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // Each clickable view forwards the clicked view itself through doClick, so onViewClicked
        // tells them apart only by getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one call; they
        // get no listener and no stored reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.recharge_record, "field 'rechargeRecord' and method 'onViewClicked'");
        target.rechargeRecord = Utils.castView(view, R.id.recharge_record, "field 'rechargeRecord'", LinearLayout.class);
        rechargeRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.diamondNum = Utils.findRequiredViewAsType(source, R.id.diamond_num, "field 'diamondNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_topUp, "field 'tv_topUp' and method 'onViewClicked'");
        target.tv_topUp = Utils.castView(view, R.id.tv_topUp, "field 'tv_topUp'", TextView.class);
        tvTopUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_record_charm, "field 'rechargeRecordCharm' and method 'onViewClicked'");
        target.rechargeRecordCharm = Utils.castView(view, R.id.recharge_record_charm, "field 'rechargeRecordCharm'", LinearLayout.class);
        rechargeRecordCharmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.charmNum = Utils.findRequiredViewAsType(source, R.id.charm_num, "field 'charmNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_conversion_diamond, "field 'tvConversionDiamond' and method 'onViewClicked'");
        target.tvConversionDiamond = Utils.castView(view, R.id.tv_conversion_diamond, "field 'tvConversionDiamond'", TextView.class);
        tvConversionDiamondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        tvWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvZfbStatus = Utils.findRequiredViewAsType(source, R.id.tv_zfbStatus, "field 'tvZfbStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bindZfb, "field 'rlBindZfb' and method 'onViewClicked'");
        target.rlBindZfb = Utils.castView(view, R.id.rl_bindZfb, "field 'rlBindZfb'", RelativeLayout.class);
        rlBindZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPwdStatus = Utils.findRequiredViewAsType(source, R.id.tv_pwdStatus, "field 'tvPwdStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_pwd, "field 'rlPwd' and method 'onViewClicked'");
        target.rlPwd = Utils.castView(view, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
        rlPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWallet_charm_Activity target = this.target;
        // A second unbind throws here rather than touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field and listener resets, so the binding stops holding the activity
        // before any view is touched.
        this.target = null;

        // Nulls only the thirteen view fields set in the constructor; non-view fields such as
        // mRealName and mAccount keep their values.
        target.rlBack = null;
        target.tvTitle = null;
        target.rechargeRecord = null;
        target.diamondNum = null;
        target.tv_topUp = null;
        target.rechargeRecordCharm = null;
        target.charmNum = null;
        target.tvConversionDiamond = null;
        target.tvWithdraw = null;
        target.tvZfbStatus = null;
        target.rlBindZfb = null;
        target.tvPwdStatus = null;
        target.rlPwd = null;

        // Each anonymous listener captures target, so removing it drops that reference; the stored
        // view is released afterwards.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rechargeRecordView.setOnClickListener(null);
        rechargeRecordView = null;
        tvTopUpView.setOnClickListener(null);
        tvTopUpView = null;
        rechargeRecordCharmView.setOnClickListener(null);
        rechargeRecordCharmView = null;
        tvConversionDiamondView.setOnClickListener(null);
        tvConversionDiamondView = null;
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;
        rlBindZfbView.setOnClickListener(null);
        rlBindZfbView = null;
        rlPwdView.setOnClickListener(null);
        rlPwdView = null;
    }
}
