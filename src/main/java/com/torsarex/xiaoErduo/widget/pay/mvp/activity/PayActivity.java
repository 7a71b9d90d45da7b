/*
 * Receives an order JSON string under the "param" extra, turns it into a PayItem and hands it to
 * the presenter to pay, then closes with the result. Gson parses the string into PlayOrderBean.
 * pay_type picks type 2 with urls for Alipay or type 1 with weixin_params for WeChat, and any
 * other value finishes at once. The result arrives through the "success" extra in onNewIntent or a
 * direct call to success, which sets RESULT_OK on success, reports the recharge amount and
 * finishes in every case.
 */
package com.torsarex.xiaoErduo.widget.pay.mvp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.widget.pay.adapter.PayAdapter;
import com.torsarex.xiaoErduo.widget.pay.bean.PayItem;
import com.torsarex.xiaoErduo.widget.pay.bean.PlayOrderBean;
import com.torsarex.xiaoErduo.widget.pay.mvp.presenter.PayPresenter;
import com.torsarex.xiaoErduo.widget.pay.mvp.view.PayView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Description: 支付界面
 */
@Route(path = "/sdk/pay")
public class PayActivity extends MvpActivity<PayPresenter> implements PayView.View {
    private static final String TAG = "PayActivity";
    PayAdapter adapter;
    List<PayItem> mDatas = new ArrayList<>();
    /**
     * Kept so that onSaveInstanceState can store it and a recreated activity parses the same order
     * again.
     */
    String param = "";
    private String uid;//充值成功后跳转页面使用~

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public int applyContent() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved state replaces the intent extras, so the stored param is read
        // instead.
        Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        param = bundle.getString("param", "");
        Log.e(TAG, "param = " + param);
        int type = 0;
        PayItem payItem = new PayItem();
        // An empty param makes Gson return null, which finishes the activity before any payment
        // starts.
        PlayOrderBean playOrderBean = new Gson().fromJson(param, PlayOrderBean.class);
        if (playOrderBean == null) {
            finish();
            return;
        }
        if (TextUtils.equals(playOrderBean.pay_type, "alipay_app")) {
            type = 2;
            payItem.setParam(playOrderBean.urls);
        } else if (TextUtils.equals(playOrderBean.pay_type, "weixin_app")) {
            type = 1;
            payItem.setParam(playOrderBean.weixin_params.toString());
        }
        // type stays 0 when pay_type is neither "alipay_app" nor "weixin_app", for example null or
        // "balance".
        if (type == 0) {
            finish();
        } else {
            payItem.setType(type);
            p.pay(this, payItem);
        }
    }


    public boolean isNumeric(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            // Only all-digit strings match, so "123" gives true while "12a" or "-1" give false.
            // Null or empty input already returned false above.
            Pattern pattern = Pattern.compile("[0-9]*");
            if (pattern.matcher(str).matches()) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("param", param);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra counts as failure because the default is false.
        boolean success = intent.getBooleanExtra("success", false);//支付结果
        success(success);
    }


    /**
     * @param flag 是否支付成功
     */
    @Override
    public void success(boolean flag) {
        if (flag) {
            setResult(RESULT_OK);
            if (!StringUtil.isEmpty(uid)) {
                NimUIKit.startP2PSession(mContext, uid);
            }

            try {
                String money = (String) SharedPreferenceUtils.getInstance().getConfig("rechargeAmount", "0");
                HashMap<String, String> value = new HashMap<>();
                // The stored amount is truncated to int for the event value, so "12.9" reports 12.
                // A non-numeric string is caught and logged, and the activity still finishes.
                MobclickAgent.onEventValue(PayActivity.this.getApplicationContext(), "Distributionrechargeamount", value, (int) Double.parseDouble(money));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Runs for both outcomes. Only success sets RESULT_OK, so a failure leaves the default
        // result.
        finish();
    }

    public int getSpInt(String sp) {
        SharedPreferences mSp = getSharedPreferences("setSpInt", MODE_PRIVATE);
        // Returns 0 when the key is absent from the "setSpInt" preferences file.
        return mSp.getInt(sp, 0);
    }


    @Override
    public void notifyAdapter(List<PayItem> items) {
        // Replaces the whole list rather than appending, then redraws the rows.
        mDatas.clear();
        mDatas.addAll(items);
        adapter.notifyDataSetChanged();
    }


}
