/*
 * Presenter for choosing what to publish. getPublishTypes fetches the type list for a category and
 * hands it to showContent. nextStep checks that an item, a unit and a price have been chosen
 * before passing their ids on to the view. Errors from the request reach the view through showTip
 * with a false flag.
 */
package com.torsarex.xiaoErduo.playwith.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.playwith.IPlayService;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.beans.PublishType;
import com.torsarex.xiaoErduo.playwith.mvp.view.PublishTypeView;
import com.torsarex.xiaoErduo.playwith.utils.RxUtils;

import java.util.List;

public class PublishTypePresenter extends MvpPresenter<PublishTypeView.View> implements PublishTypeView.Presenter {

    public PublishTypePresenter(PublishTypeView.View viewProxy) {
        super(viewProxy);
    }


    @SuppressLint("CheckResult")
    @Override
    public void getPublishTypes(String category) {

        // A blank category shows the parameter tip and sends nothing.
        if (TextUtils.isEmpty(category)) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }

        HttpApiProxy.getInstance()
                .create(IPlayService.class)
                .getPublishTypes(category)
                .compose(RxUtils.<ResponseBean<List<PublishType>>>scheduler())
                .compose(RxUtils.<ResponseBean<List<PublishType>>>withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<PublishType>>>() {

                    @Override
                    public void onSuccess(ResponseBean<List<PublishType>> response) {

                        v.showContent(response.getData());
                    }


                    @Override
                    public void onErrors(String error) {
                        v.showTip(false, error);
                    }
                });

    }

    @Override
    public void nextStep(PublishType.UnitData unitData, PublishType itemData, PublishType.PriceData priceData) {
        // Checks run item, unit, price, and the first missing one shows its own tip, so with
        // nothing chosen the user sees only the no-content tip.
        if (itemData == null) {
            v.showTip2(mContext.getString(R.string.noContent));
            return;
        }
        if (unitData == null) {
            v.showTip2(mContext.getString(R.string.noUnit));
            return;
        }
        if (priceData == null) {
            v.showTip2(mContext.getString(R.string.noPrice));
            return;
        }

        // Only ids and the item's has_upload flag go forward, in the parameter order: item id,
        // unit id, flag, price id.
        v.nextStep(itemData.id, unitData.id, itemData.has_upload, priceData.id);
    }
}
