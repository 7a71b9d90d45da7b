/*
 * Shows the wallet screen: diamond and charm balances, plus whether a transaction password is set
 * and a payout account is bound. onResume requests the wallet data, and getMyDiamond writes it
 * into the views and into mRealName and mAccount. onViewClicked later reads those fields and the
 * status texts to decide where each tap goes. Withdraw, account binding and password taps first
 * require real-name status 1, otherwise initRealName offers verification; conversion and
 * withdrawal also require a password, otherwise initPwdStatus offers to set one. All three dialogs
 * share one hint layout with content, cancel and confirm views.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.PhoneUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.beans.MyMoney;
import com.torsarex.xiaoErduo.chatroom.utils.MathUtils;
import com.torsarex.xiaoErduo.mvp.activities.wallet.CashAccountMainActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.CashPwdActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.CharmHistoryActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.ConversionDepositActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.ConversionDiamondActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.DiamondHistoryActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.RechargeDiamondMainActivity;
import com.torsarex.xiaoErduo.mvp.presenter.MyWalletPresenter;
import com.torsarex.xiaoErduo.mvp.view.MyWalletView;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

public class MyWallet_charm_Activity extends MvpActivity<MyWalletPresenter> implements MyWalletView.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.diamond_num)
    TextView diamondNum;
    @BindView(R.id.tv_topUp)
    TextView tv_topUp;
    @BindView(R.id.charm_num)
    TextView charmNum;
    @BindView(R.id.tv_conversion_diamond)
    TextView tvConversionDiamond;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_zfbStatus)
    TextView tvZfbStatus;
    @BindView(R.id.rl_bindZfb)
    RelativeLayout rlBindZfb;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.tv_pwdStatus)
    TextView tvPwdStatus;
    @BindView(R.id.recharge_record_charm)
    LinearLayout rechargeRecordCharm;
    @BindView(R.id.recharge_record)
    LinearLayout rechargeRecord;

    /**
     * Authentication status from getMyDiamond: 0 shows the real-name dialog and 1 allows the
     * guarded actions. Starting at 2 matches neither, so withdraw, bind and password taps do
     * nothing until the first getMyDiamond result arrives.
     */
    private int mRealName = 2;
    /**
     * Bound account value from getMyDiamond; rl_bindZfb passes it as the "type" extra in place of
     * "bind" when an account is already bound.
     */
    private String mAccount;

    @Override
    public MyWalletPresenter createPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because tvTitle is a bound view that must already be set when
        // it is used here.
        tvTitle.setText("我的钱包");
    }


    @OnClick({R.id.rl_back, R.id.recharge_record, R.id.tv_topUp, R.id.recharge_record_charm, R.id.tv_conversion_diamond, R.id.tv_withdraw, R.id.rl_bindZfb, R.id.rl_pwd})
    public void onViewClicked(View view) {
        // Branches read the displayed status texts, not stored flags, so they depend on
        // getMyDiamond having written "未设置"/"已设置" and "未绑定"/"已绑定". Any other text, such as the
        // layout's initial one, matches none of the equality checks.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.recharge_record:
                //钻石充值记录
                startActivity(new Intent(mContext, DiamondHistoryActivity.class));
                break;
            case R.id.tv_topUp:
                //充值
                startActivity(new Intent(mContext, RechargeDiamondMainActivity.class));
                break;
            case R.id.recharge_record_charm:
                //魅力值记录
                startActivity(new Intent(mContext, CharmHistoryActivity.class));
                break;
            case R.id.tv_conversion_diamond:
                // An unset password opens the set-password dialog. Only a set password reaches
                // ConversionDiamondActivity, which gets the charm balance as its shown text in the
                // "charm" extra.
                if (tvPwdStatus.getText().toString().equals("未设置")) {
                    initPwdStatus();
                } else if (tvPwdStatus.getText().toString().equals("已设置")) {
                    Intent intent = new Intent(mContext, ConversionDiamondActivity.class);
                    intent.putExtra("charm", charmNum.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.tv_withdraw:
                // Checks run in order: real name, then bound account, then password. A verified
                // user with neither account nor password therefore sees only the bind dialog
                // first.
                if (mRealName == 0) {
                    initRealName();
                } else if (mRealName == 1) {
                    if (tvZfbStatus.getText().toString().equals("未绑定")) {
                        //绑定支付宝弹窗
                        NiceDialog.init().setLayoutId(R.layout.base_dialog_hint_layout)
                                .setConvertListener(new ViewConvertListener() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                        TextView content = holder.getView(R.id.dialog_action_content);
                                        TextView not = holder.getView(R.id.cancel_dialog);
                                        TextView commit = holder.getView(R.id.ensure_dialog);
                                        content.setText("您还未绑定提现支付宝账号,请先绑定支付宝");
                                        not.setOnClickListener(v -> dialog.dismiss());
                                        // Dismisses first, then opens CashAccountMainActivity with
                                        // type "bind", the same extra rl_bindZfb sends for an
                                        // unbound account.
                                        commit.setOnClickListener(v -> {
                                            dialog.dismiss();
                                            Intent intent = new Intent(mContext, CashAccountMainActivity.class);
                                            intent.putExtra("type", "bind");
                                            startActivity(intent);
                                        });
                                    }
                                })
                                .setOutCancel(true)
                                .show(getSupportFragmentManager());
                    } else if (tvPwdStatus.getText().toString().equals("未设置")) {
                        initPwdStatus();
                    } else {
                        // Reached only with real name 1, an account shown as bound and a password
                        // not shown as unset; the charm text is forwarded as in the conversion
                        // case.
                        Intent intent = new Intent(mContext, ConversionDepositActivity.class);
                        intent.putExtra("charm", charmNum.getText().toString());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_bindZfb:
                if (mRealName == 0) {
                    initRealName();
                } else if (mRealName == 1) {
                    Intent intent = new Intent(mContext, CashAccountMainActivity.class);
                    // If the status text is neither value, the intent starts with no "type" extra
                    // at all.
                    if (tvZfbStatus.getText().toString().equals("未绑定")) {
                        intent.putExtra("type", "bind");
                    } else if (tvZfbStatus.getText().toString().equals("已绑定")) {
                        intent.putExtra("type", mAccount);
                    }
                    startActivity(intent);
                }

                break;
            case R.id.rl_pwd:
                if (mRealName == 0) {
                    initRealName();
                } else if (mRealName == 1) {
                    Intent intent = new Intent(mContext, CashPwdActivity.class);
                    // Anything other than "未设置", including a status not yet loaded, opens the
                    // screen in "update" mode.
                    if (tvPwdStatus.getText().toString().equals("未设置")) {
                        intent.putExtra("type", "set");
                    } else {
                        intent.putExtra("type", "update");
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 设置交易密码
     */
    private void initPwdStatus() {
        // Shows a hint dialog whose confirm button opens CashPwdActivity with type "set", the same
        // mode rl_pwd uses for an unset password. setOutCancel(true) lets a tap outside close it
        // just as cancel does.
        NiceDialog.init().setLayoutId(R.layout.base_dialog_hint_layout)
                .setConvertListener(new ViewConvertListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView content = holder.getView(R.id.dialog_action_content);
                        TextView not = holder.getView(R.id.cancel_dialog);
                        TextView commit = holder.getView(R.id.ensure_dialog);
                        content.setText("您还未设置交易密码，请设置交易密码");
                        not.setOnClickListener(v -> dialog.dismiss());
                        commit.setOnClickListener(v -> {
                            dialog.dismiss();
                            Intent intent = new Intent(mContext, CashPwdActivity.class);
                            intent.putExtra("type", "set");
                            startActivity(intent);
                        });
                    }
                })
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 初始化实名
     */
    private void initRealName() {
        NiceDialog.init().setLayoutId(R.layout.base_dialog_hint_layout)
                .setConvertListener(new ViewConvertListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView content = holder.getView(R.id.dialog_action_content);
                        TextView not = holder.getView(R.id.cancel_dialog);
                        TextView commit = holder.getView(R.id.ensure_dialog);
                        content.setText("您还未实名认证,请先实名认证");
                        not.setOnClickListener(v -> dialog.dismiss());
                        commit.setOnClickListener(v -> {
                            dialog.dismiss();
                            // On an emulator, or a device the checks flag as not a real phone,
                            // only a tip is shown. Otherwise the current user's mobile number is
                            // read through the ARouter user service and passed as "phone" to the
                            // real-name route.
                            if (PhoneUtils.isSimulator(mContext) || PhoneUtils.checkIsNotRealPhone()) {
                                Toasty.showTip(mContext, false, "请先使用真机进行扫脸实名认证");
                            } else {
                                IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
                                UserInfo info = userService.getUser();
                                ARouter.getInstance().build("/app/realname").withString("phone", info.getMobile()).navigation();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }


    @Override
    public int applyContent() {
        return R.layout.activity_my_wallets;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from any screen opened by onViewClicked, so
        // the getMyDiamond call here repeats each time the wallet is shown again and the statuses
        // below are rewritten.
        p.getMyDiamond();
    }

    @Override
    public void getMyDiamond(MyMoney myDiamond) {
        // Diamonds pass through MathUtils.getfloat before display, while charm is shown as
        // returned; that shown charm text is what the conversion and withdraw intents forward.
        diamondNum.setText(MathUtils.getfloat(myDiamond.getDiamonds()));
        charmNum.setText(myDiamond.getCharm());
        mRealName = myDiamond.getAuthentication();
        mAccount = myDiamond.getAccount();
        // A flag of 0 maps to the unset/unbound text and any other value to set/bound. For
        // example, is_set_password 0 shows "未设置" and 1 shows "已设置"; onViewClicked compares against
        // exactly these strings.
        tvPwdStatus.setText(myDiamond.getIs_set_password() == 0 ? "未设置" : "已设置");
        tvZfbStatus.setText(myDiamond.getHas_account() == 0 ? "未绑定" : "已绑定");
    }
}
