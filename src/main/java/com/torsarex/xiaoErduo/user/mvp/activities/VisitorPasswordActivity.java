/*
 * Runs the screen where a visitor sets a password for the number passed in the "mobile" extra. A
 * text watcher shows a clear icon at the right edge of the field whenever it holds text, and a
 * touch listener empties the field when a tap lands on that icon. The next button sends the number
 * and the typed text to the presenter, and the presenter calls onBindSuccess to close the screen.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.presenter.VisitorPwdPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.VisitorPwdView;

@Route(path = "/user/path/visitorpwd")
public class VisitorPasswordActivity extends MvpActivity<VisitorPwdPresenter>
        implements VisitorPwdView.View {

    @BindView(R2.id.edt_password_password_code)
    EditText edtPasswordPasswordCode;
    /**
     * Taken from the "mobile" extra and forwarded unchanged to nextStep.
     */
    String mobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        mobile = getIntent().getStringExtra("mobile");

        edtPasswordPasswordCode.setOnTouchListener((view, motionEvent) -> {
            // Index 2 of the compound drawables is the right-hand one, which exists only while the
            // field has text.
            Drawable loginClearPwd = edtPasswordPasswordCode.getCompoundDrawables()[2];
            if (loginClearPwd == null) {
                return false;
            } else if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // The hit zone is the icon's width plus the right padding: a 48 px icon and 16 px
            // padding in a 600 px field give 64, so a lift at x greater than 536 clears the text.
            final float rightClickArea = loginClearPwd.getMinimumWidth()
                    + edtPasswordPasswordCode.getPaddingRight();

            if (motionEvent.getX() > edtPasswordPasswordCode.getWidth() - rightClickArea) {
                edtPasswordPasswordCode.setText(null);
            }

            // Returning false lets the field still handle the touch, such as moving the cursor or
            // taking focus.
            return false;
        });

        edtPasswordPasswordCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    // With the icon removed, the touch listener returns early on the null
                    // drawable.
                    edtPasswordPasswordCode.setCompoundDrawables(null, null, null, null);
                } else {
                    Drawable clearPwd = getResources().getDrawable(R.drawable.clear_pwd);
                    final int pViewTop = edtPasswordPasswordCode.getPaddingTop();
                    // setCompoundDrawables draws nothing without bounds. For a top padding of 32
                    // the icon spans left 8 and top 4 to right minWidth and bottom minHeight minus
                    // 4, which nudges it inward and trims it vertically.
                    clearPwd.setBounds(pViewTop / 4, pViewTop / 8, clearPwd.getMinimumWidth(),
                            clearPwd.getMinimumHeight() - pViewTop / 8);
                    edtPasswordPasswordCode.setCompoundDrawables(null, null, clearPwd, null);
                }
            }
        });
    }

    @Override
    public int applyContent() {
        return R.layout.activity_visitorpwd;
    }

    @Override
    public VisitorPwdPresenter createPresenter() {
        return new VisitorPwdPresenter(this);
    }

    @OnClick({R2.id.btn_password_back, R2.id.btn_password_next_step})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.btn_password_back) {
            // Empties the password before closing, so nothing typed stays in the view.
            edtPasswordPasswordCode.setText(null);
            finish();
        } else if (id == R.id.btn_password_next_step) {
            // Sends the raw text, which may be empty; any check on it is left to the presenter.
            p.nextStep(mobile, edtPasswordPasswordCode.getText().toString());
        }
    }

    @Override
    public void onBindSuccess() {
        finish();
    }
}
