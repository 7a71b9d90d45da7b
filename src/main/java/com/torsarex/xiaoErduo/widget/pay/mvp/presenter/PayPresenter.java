/*
 * Starts a payment by handing a PayItem's parameter to the WeChat or Alipay routine of a PayUtils
 * built on the given activity.
 */
package com.torsarex.xiaoErduo.widget.pay.mvp.presenter;

import android.app.Activity;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.widget.pay.PayUtils;
import com.torsarex.xiaoErduo.widget.pay.bean.PayItem;
import com.torsarex.xiaoErduo.widget.pay.mvp.view.PayView;

/**
 * 支付
 *
 */
public class PayPresenter extends MvpPresenter<PayView.View> implements PayView.Presenter {
    public PayPresenter(PayView.View view) {
        super(view);
    }

    /**
     *
     * @param mPayChannel 1微信 2支付宝
     */
    @Override
    public void pay(Activity activity, PayItem mPayChannel) {
        // A new PayUtils is made for each call and bound to the activity passed in.
        PayUtils payUtils = new PayUtils(activity);
        // Any type other than 1 or 2 falls through, so no payment starts.
        switch (mPayChannel.getType()){
            case 1:
                payUtils.wxPay(mPayChannel.getParam());
                break;
            case 2:
                payUtils.alipay(mPayChannel.getParam());
                break;
        }
    }

}
