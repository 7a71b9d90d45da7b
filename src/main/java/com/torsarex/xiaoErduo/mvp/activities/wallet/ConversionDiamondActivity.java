/*
 * Converts charm into diamonds using the same presenter and view contract as the cash screen.
 * onCreate shows the available charm from the intent and requests page info with "charm".
 * getTxPageInfoBack keeps the rate and shows how many diamonds the available charm buys.
 * Submitting opens a password dialog priced from the typed amount. The password goes to getTxPwd,
 * getTxPwdBack then requests the conversion, and getConversionDiamondBack posts "conversion" and
 * closes the screen. getCharmTx does nothing here.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.utils.MathUtils;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.http.beans.TxInfoBean;
import com.torsarex.xiaoErduo.mvp.presenter.ConversionDepositPresenter;
import com.torsarex.xiaoErduo.mvp.view.ConversionDepositView;
import com.torsarex.xiaoErduo.mvp.view.PwdDialog;

import org.greenrobot.eventbus.EventBus;

public class ConversionDiamondActivity extends MvpActivity<ConversionDepositPresenter> implements ConversionDepositView.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_clear)
    ImageView etClear;
    @BindView(R.id.usable_charm)
    TextView usableCharm;
    @BindView(R.id.et_diamond)
    EditText etDiamond;
    @BindView(R.id.num_diamond)
    TextView numDiamond;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    private String mCharm;
    /**
     * Charm per diamond; it is set only when a charm extra came with the intent and stays zero
     * otherwise.
     */
    private double mRate;//兑换比例
    @Override
    public int applyContent() {
        return R.layout.activity_conversion_diamond;
    }

    @Override
    public ConversionDepositPresenter createPresenter() {
        return new ConversionDepositPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (!StringUtils.isSpace(intent.getStringExtra("charm"))) {
            mCharm = intent.getStringExtra("charm");
            usableCharm.setText("\u9b45\u529b\u503c"+mCharm+"\u53ef\u7528\u5151\u6362 ");
        }
        p.getTxPageInfo("charm");
    }

    @OnClick({R.id.rl_back, R.id.et_clear, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.et_clear:
                etDiamond.getText().clear();
                break;
            case R.id.rl_submit:
                // Only blank input is rejected here; unlike the cash screen, there is no check
                // that the amount is a multiple.
                if(StringUtils.isSpace(etDiamond.getText().toString())){
                    Toasty.showTip(mContext, "\u8bf7\u8f93\u5165\u5151\u6362\u7684\u9b45\u529b\u503c");
                    return;
                }
                initPwdDialog();
                break;
        }
    }
    @SuppressLint("InflateParams")
    private void initPwdDialog() {
        double charm = Double.parseDouble(etDiamond.getText().toString());
        // For example, 500 charm at rate 10 shows 50 diamonds in the dialog.
        double diamondNum = charm / mRate;
        new PwdDialog(mContext, "\u5151\u6362"+MathUtils.getfloat(diamondNum)+"\u94bb\u77f3", pwd -> {
            p.getTxPwd(pwd);
        }).show();
    }

    @Override
    public void getTxPageInfoBack(TxInfoBean bean) {
        if (!StringUtils.isSpace(mCharm)) {
            double mCharmMOney = Double.parseDouble(mCharm);
            mRate = bean.getRate();
            // The preview prices all the available charm, not the typed amount.
            numDiamond.setText(MathUtils.getfloat(mCharmMOney / bean.getRate()));
        }
    }

    @Override
    public void getCharmTx() {

    }

    @Override
    public void getConversionDiamondBack() {
        // Posts the same "conversion" string event as the cash screen, then closes.
        EventBus.getDefault().post("conversion");
        finish();
    }

    @Override
    public void getTxPwdBack() {
    // The typed charm amount is read from the input again and sent with fixed type strings.
    p.getConversionDiamond(etDiamond.getText().toString(),"charm_to_diamonds","charm","diamonds");
    }
}
