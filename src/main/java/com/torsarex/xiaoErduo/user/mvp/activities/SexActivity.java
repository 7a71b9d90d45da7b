/*
 * Screen for picking the user's sex and returning it to the caller as an integer code: 0 not set,
 * 1 male, 2 female. onCreate preselects a radio button from the "showSex" extra, then wires up the
 * listeners. Pressing the confirm text reads which button is checked and returns the code under
 * "sex" with RESULT_OK. Back closes the screen without setting a result.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.presenter.SexActivityPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.SexView;

public class SexActivity extends MvpActivity<SexActivityPresenter> implements SexView.View, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Annotations use R2 ids because library-module R ids are not compile-time constants, while
     * runtime comparisons below use R.id.
     */
    @BindView(R2.id.rl_back)//返回
    RelativeLayout rl_back;
    @BindView(R2.id.tv_title)//标题
    TextView tv_title;
    @BindView(R2.id.sexRadioGroup)
    RadioGroup sexRadioGroup;
    @BindView(R2.id.manRadio)
    RadioButton manRadio;
    @BindView(R2.id.womanRadio)
    RadioButton womanRadio;
    @BindView(R2.id.sexTv)
    TextView sexTv;

    /**
     * Stays 0 when neither button is checked at confirm, so the caller then receives "not set".
     */
    int sex = 0;//默认性别未设置

    @Override
    public int applyContent() {
        return R.layout.activity_sex;
    }

    @Override
    public SexActivityPresenter createPresenter() {
        return new SexActivityPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("性别");
        // Any value other than 1 or 2, including the default 0, leaves both buttons unchecked.
        int showSex = getIntent().getIntExtra("showSex",0);//传递原来存在的性别
        switch (showSex){
            case 1://男性
                manRadio.setChecked(true);
                break;
            case 2://女性
                womanRadio.setChecked(true);
                break;
        }
        // The listener is attached after preselection, so the initial setChecked call does not
        // reach onCheckedChanged.
        sexRadioGroup.setOnCheckedChangeListener(this);
        rl_back.setOnClickListener(this);
        sexTv.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.manRadio){//男性
        } else if (checkedId == R.id.womanRadio){//女性
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back){//返回
            finish();
        } else if (id == R.id.sexTv){//确定
            // Example: started with showSex=2, womanRadio is checked, so confirm sets sex to 2 and
            // returns it. Man is tested first, though the radio group keeps at most one checked.
            boolean isManChecked = manRadio.isChecked();//男性是否选中
            boolean isWomanChecked = womanRadio.isChecked();//女性是否选中
            if (isManChecked){//如果男性选择
                sex = 1;
            }else if (isWomanChecked){//如果女性选择
                sex = 2;
            }
            // The result travels back in a fresh Intent; the caller reads it with key "sex".
            Intent intent = new Intent();
            intent.putExtra("sex", sex);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
