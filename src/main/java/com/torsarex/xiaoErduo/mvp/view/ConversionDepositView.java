/*
 * Contract for a conversion and withdrawal page: the presenter loads page info, submits
 * conversions and requests a code or password check, and the view gets TxInfoBean data or
 * no-argument success callbacks.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.TxInfoBean;

public interface ConversionDepositView {
    interface View extends MvpView{
        void getTxPageInfoBack(TxInfoBean tmBean);

        void getCharmTx();

        void getTxPwdBack();

        void getConversionDiamondBack();
    }

    interface Presenter {
      void getTxPageInfo(String userId);

      void getCharmTx(String charm, String diamond);

      void getTxPwd(String phone);

      void getConversionDiamond(String next, String code, String phone, String pwd);
    }
}
