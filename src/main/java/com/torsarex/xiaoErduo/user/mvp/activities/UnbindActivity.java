/*
 * Routed screen at "/user/path/unbind" that hosts a verification fragment for unbinding an
 * account. onCreate requires both "type" and "mobile" extras; if either is missing or empty it
 * shows a parameter error and closes. Otherwise it places a VerifyFragment built from the mobile
 * number in the container. `unbind` passes type and openId to the presenter, and the presenter's
 * success callback returns RESULT_OK.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.fragments.VerifyFragment;
import com.torsarex.xiaoErduo.user.mvp.presenter.UnbindPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.UnbindView;

@Route(path = "/user/path/unbind")
public class UnbindActivity extends MvpActivity<UnbindPresenter> implements UnbindView.View {

    private static final String TAG = "UnbindActivity";

    @Override
    public int applyContent() {
        return R.layout.activity_unbind;
    }

    @Override
    public UnbindPresenter createPresenter() {
        return new UnbindPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getType();
        String mobile = getMobile();
        // TextUtils.isEmpty treats null and "" alike, so an absent extra and an empty one both
        // abort here.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(mobile)) {
            showTip2(getString(R.string.paramsException));
            finish();
            // The return keeps init from running on an activity that is already finishing.
            return;
        }
        init();
    }

    private void init() {
        String mobile = getMobile();
        // commitAllowingStateLoss does not throw if state was already saved, at the cost of the
        // transaction possibly being lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_unbind_container, VerifyFragment.newInstance(7, mobile))
                .commitAllowingStateLoss();
    }

    @Override
    public void unbindSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 获取手机号
     *
     * @return
     */
    private String getMobile() {
        return getIntent().getStringExtra("mobile");
    }

    private String getOpenId() {
        return getIntent().getStringExtra("openId");
    }

    /**
     * openId is not validated on entry, so it reaches the presenter as null when the extra is
     * absent.
     */
    public void unbind() {
        String type = getType();
        String openId = getOpenId();
        p.unbind(type, openId);
    }

    public String getType() {
        return getIntent().getStringExtra("type");
    }
}
