/*
 * Contract for diamond recharge: getRechargeInfo is answered with a RechargeDiamondBean, and an
 * order can go through getDiamondOrder, answered by getDiamondOrderBack with a DiamondOrderBean,
 * or through getDiamondWxOrder, answered with a WxPayBean.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.DiamondOrderBean;
import com.torsarex.xiaoErduo.http.beans.RechargeDiamondBean;
import com.torsarex.xiaoErduo.http.beans.WxPayBean;

/**
 *  钻石充值
 *
 */

public interface RechargeDiamondView {
    interface View extends MvpView {
        void getRechargeInfo(RechargeDiamondBean rechargeDiamondBean);
        void getDiamondOrderBack(DiamondOrderBean wxPayBean);
        void getDiamondWxOrder(WxPayBean wxPayBean);
    }
    interface Presenter {
        void getRechargeInfo();
        /**
         * Both order methods take the same four strings; the two paths differ only in which
         * callback and result type answer them.
         */
        void getDiamondOrder(String userId,String token,String goodsId, String payType);
        void getDiamondWxOrder(String userId,String token, String goodsId, String payType);
    }
}
