/*
 * Lets a user apply to become an anchor by entering a WeChat ID. onCreate keeps the "uid" extra,
 * and a watcher on the ID field switches the apply button between a gray and a normal background.
 * The apply click checks both values before handing them to ApplyAnchorPresenter.applyAnchor. When
 * the presenter reports back through applyCallBack, ApplyAnchorResultActivity replaces this
 * screen.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.mvp.presenter.ApplyAnchorPresenter;
import com.torsarex.xiaoErduo.mvp.view.ApplyAnchorView;

public class ApplyAnchor_Activity extends MvpActivity<ApplyAnchorPresenter>  implements ApplyAnchorView.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edit_wxId)
    EditText editWxId;
    @BindView(R.id.rl_apply)
    RelativeLayout rlApply;
    /**
     * Stays null when the "uid" extra is absent or blank, and then the apply click stops with an
     * error toast.
     */
    private String mUid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if(!StringUtils.isSpace(intent.getStringExtra("uid"))) {
            mUid = intent.getStringExtra("uid");
        }
        // tvTitle and editWxId are used right after super.onCreate, so the base class must already
        // have inflated applyContent() and bound the views by this point.
        tvTitle.setText("主播申请");
        editWxId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the background changes and the button stays clickable when the field is
                // empty, so the blank check in onViewClicked is what actually blocks an empty ID.
                if (s.length() <= 0) {
                    rlApply.setBackgroundResource(R.drawable.go_ensure_gray_shape);
                } else {
                    rlApply.setBackgroundResource(R.drawable.go_ensure_shape);
                }
            }
        });
    }

    @Override
    public ApplyAnchorPresenter createPresenter() {
        return new ApplyAnchorPresenter(this);
    }


    @Override
    public int applyContent() {
        return R.layout.activity_apply_anchor;
    }

    @OnClick({R.id.rl_back, R.id.rl_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_apply:
                // The ID is checked before the uid, so when both are missing the user sees only
                // the empty-ID toast.
                if(StringUtils.isSpace(editWxId.getText().toString())){
                    Toasty.showTip(mContext, false, "微信号不能为空!");
                    return;
                }
                if(StringUtils.isSpace(mUid)){
                    Toasty.showTip(mContext, false, "参数异常,请稍后再试!");
                    return;
                }
                p.applyAnchor(editWxId.getText().toString(),mUid);
                break;
        }
    }

    @Override
    public void applyCallBack() {
        // Opens the result screen with type "under" and finishes this one, so Back from the result
        // does not return to the form.
        Intent applyResult = new Intent(mContext,ApplyAnchorResultActivity.class);
        applyResult.putExtra("type","under");
        startActivity(applyResult);
        finish();
    }
}
