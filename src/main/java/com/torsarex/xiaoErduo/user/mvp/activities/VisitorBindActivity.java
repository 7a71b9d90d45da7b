/*
 * Asks a visitor for a phone number to bind the account to. The next-step button passes the number
 * to the presenter, or null if PhoneUtils rejects its format. The presenter answers through
 * dispatchRegister, which opens the code screen with the number and closes this one, or through
 * failure, which shows a tip. The back button just closes the screen.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.presenter.VisitorBindPrasenter;
import com.torsarex.xiaoErduo.user.mvp.view.VisitorBindView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;

@Route(path = "/user/path/visitorbind")
public class VisitorBindActivity extends MvpActivity<VisitorBindPrasenter> implements VisitorBindView.View {

    @BindView(R.id.edt_bind_phone)
    EditText edt_bind_phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public int applyContent() {
        return R.layout.activity_visitorbind;
    }

    @Override
    public VisitorBindPrasenter createPresenter() {
        return new VisitorBindPrasenter(this);
    }

    @OnClick({R.id.btn_bind_next_step, R.id.btn_bind_back})
    void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_bind_next_step) {
            // getPhone may give null, so the presenter has to handle a missing or malformed
            // number.
            p.nextStep(getPhone());
        } else if (id == R.id.btn_bind_back) {
            finish();
        }
    }

    private String getPhone() {
        String mobile = edt_bind_phone.getText().toString();
        // The text is passed on only when PhoneUtils accepts its format; otherwise the result is
        // null.
        if (PhoneUtils.phoneFormat(mobile)) {
            return mobile;
        } else {
            return null;
        }
    }

    @Override
    public void dispatchRegister(String msg) {
        // msg is forwarded as the "mobile" extra of the code screen, and finishing removes this
        // screen from the back stack.
        ARouter.getInstance().build("/user/path/visitorcode").withString("mobile", msg).navigation();
        finish();
    }

    @Override
    public void failure(String msg) {
        // The false flag is passed through to Toasty as given.
        Toasty.showTip(mContext, false, msg);
    }
}
