/*
 * Shows the about screen. It sets a fixed title, lets the back area close the activity, and reads
 * the installed versionName from the package manager to show beside the app name. The presenter is
 * built, but the screen takes nothing from it.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.mvp.presenter.AboutUsPresenter;
import com.torsarex.xiaoErduo.mvp.view.AboutUsView;

/**
 * 关于我们: the app name and the installed version.
 */
@Route(path = "/app/aboutus")
public class AboutUsActivity extends MvpActivity<AboutUsPresenter> implements AboutUsView.View {

    @Override
    public int applyContent() {
        return R.layout.app_activity_about_us;
    }

    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        // Starts empty so that a failed lookup still yields a label: the app name followed by " V"
        // alone.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " V" + (version == null ? "" : version));
    }
}
