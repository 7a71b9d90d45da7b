/*
 * Validates a phone number, then lets the inherited checkPhone classify it without any third-party
 * data, and routes an unregistered number to registration and a registered one to login.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter.dispatch;

import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.Author;
import com.torsarex.xiaoErduo.user.beans.Constants;
import com.torsarex.xiaoErduo.user.mvp.presenter.DispatchPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.DispatchView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;

public class DispatchLogin extends DispatchPresenter {

    public DispatchLogin(DispatchView.View view) {
        super(view);
    }


    @Override
    public void nextStep(String mobile, Author author) {
        if (!PhoneUtils.phoneFormat(mobile)){
            Toasty.showTip(mContext,mContext.getString(R.string.phoneErr));
            return;
        }
        // Openid and type are passed as null because this flow has no third-party account.
        checkPhone(mobile, null, null, (type, msg) -> {
            Logy.e("DispatchLogin-------","DispatchListener-----"+type);
            if(type==Constants.PHONE_STATE_UNREGISTERED){
                v.dispatchRegister(msg);
            }else if(type==Constants.PHONE_STATE_REGISTERED){
                Logy.e("DispatchLogin-------",(v==null)+"");
                v.dispatchLogin(msg);
            }
        });
    }
}
