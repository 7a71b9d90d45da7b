/*
 * MVP contract for payment. The presenter starts a payment from a PayItem, and the view receives a
 * success flag and the payment items to list.
 */
package com.torsarex.xiaoErduo.widget.pay.mvp.view;

import android.app.Activity;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.widget.pay.bean.PayItem;

import java.util.List;

/**
 * 支付
 */
public interface PayView {

    interface View extends MvpView {
        void success(boolean isSuccess);
        void notifyAdapter(List<PayItem> payItems);
    }
    interface Presenter{
        void pay(Activity activity, final PayItem payChannel);
    }
}
