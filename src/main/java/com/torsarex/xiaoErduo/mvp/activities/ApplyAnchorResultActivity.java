/*
 * Shows the result of an anchor application, chosen by the intent's type extra, and lets a refused
 * applicant apply again. "under", "hasCertified" and "refused" each set a status icon and text;
 * only "refused" reveals the resubmit button, which opens ApplyAnchor_Activity with the uid extra
 * and closes this screen.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.mvp.presenter.RealResultPresenter;
import com.torsarex.xiaoErduo.mvp.view.RealResultView;

public class ApplyAnchorResultActivity extends MvpActivity<RealResultPresenter> implements RealResultView.View {

    /**
     * Status read from the intent; stays null when the extra fails the isSpace check, and the
     * layout's defaults remain.
     */
    private String type;
    /**
     * Passed on when resubmitting; null if the uid extra fails the isSpace check, so the form then
     * receives a null uid.
     */
    private String mUid;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so the layout from applyContent
        // must already be bound by then.
        tvTitle.setText("审核状态");

        Intent intent = getIntent();

        if (!StringUtils.isSpace(intent.getStringExtra("type"))) {
            type = intent.getStringExtra("type");
            if (type.equals("under")) {
                ivStatus.setBackgroundResource(R.drawable.real_review_icon);
                tvContent.setText("审批中,请等待");
            } else if (type.equals("hasCertified")) {
                ivStatus.setBackgroundResource(R.drawable.real_succed_icon);
                tvContent.setText("已认证为主播");
            } else if (type.equals("refused")) {
                ivStatus.setBackgroundResource(R.drawable.real_fail_icon);
                // The resubmit button is made visible only in the refused case.
                rlSubmit.setVisibility(View.VISIBLE);
                tvContent.setText("申请未通过,请检查资料重新申请");
            }
        }

        if (!StringUtils.isSpace(intent.getStringExtra("uid"))) {
            mUid = intent.getStringExtra("uid");
        }

    }

    @Override
    public RealResultPresenter createPresenter() {
        return new RealResultPresenter(this);
    }


    @Override
    public int applyContent() {
        return R.layout.activity_apply_anchor_result;
    }

    @OnClick({R.id.rl_back, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_submit:
                // finish after starting the form removes this result screen, so going back from
                // the form does not return here.
                Intent intent=new Intent(mContext,ApplyAnchor_Activity.class);
                intent.putExtra("uid",mUid);
                startActivity(intent);
                finish();
                break;
        }
    }
}
