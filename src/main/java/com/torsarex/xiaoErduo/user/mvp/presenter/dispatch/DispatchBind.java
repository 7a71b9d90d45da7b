/*
 * Validates a phone number and a third-party Author, then lets the inherited checkPhone classify
 * the number and sends the result to the view: a number already bound to a third party fails, and
 * any other state continues to the bind step.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter.dispatch;

import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.Author;
import com.torsarex.xiaoErduo.user.beans.Constants;
import com.torsarex.xiaoErduo.user.mvp.presenter.DispatchPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.DispatchView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;

public class DispatchBind extends DispatchPresenter {

    public DispatchBind(DispatchView.View view) {
        super(view);
    }


    @Override
    public void nextStep(String mobile, Author author) {
        if (!PhoneUtils.phoneFormat(mobile)) {
            Toasty.showTip(mContext, mContext.getString(R.string.phoneErr));
            return;
        }
        // The null check comes first so the getters never run on a null author; openid and type
        // are both needed by checkPhone.
        if (author == null || TextUtils.isEmpty(author.getOpenid()) || TextUtils.isEmpty(author.getType())) {
            Toasty.showTip(mContext, mContext.getString(R.string.paramsException));
            return;
        }
        checkPhone(mobile, author.getOpenid(), author.getType(), (type, msg) -> {
            if (type == Constants.PHONE_STATE_BINDTHIRDPARTY) {
                v.failure(mContext.getString(R.string.phoneIsBounded));
                return;
            }
            // The flag is true only for PHONE_STATE_REGISTERED.
            v.dispatchMobileBind(msg, type == Constants.PHONE_STATE_REGISTERED);
        });
    }
}
