/*
 * Sends a new price choice for one of the user's listings. updatePrice rejects a missing price;
 * otherwise it posts the listing id and price id and, on success, shows the server's message and
 * tells the view the update is complete.
 */
package com.torsarex.xiaoErduo.playwith.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.playwith.IPlayService;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.beans.MyPlayData;
import com.torsarex.xiaoErduo.playwith.mvp.view.UpdatePriceView;
import com.torsarex.xiaoErduo.playwith.utils.RxUtils;

public class UpdatePricePresenter extends MvpPresenter<UpdatePriceView.View> implements UpdatePriceView.Presenter {

    public UpdatePricePresenter(UpdatePriceView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void updatePrice(MyPlayData item, MyPlayData.DiffPriceData priceData) {

        // A price id of 0 counts as no selection, the same as a null price.
        if (priceData == null || priceData.id == 0) {
            v.showTip2(mContext.getString(R.string.priceIsNull));
            return;
        }
        // Only the two ids are sent; error text from the request goes to showTip with a false
        // flag.
        HttpApiProxy.getInstance()
                .create(IPlayService.class)
                .updatePrice(item.id, priceData.id)
                .compose(RxUtils.<ResponseBean>scheduler())
                .compose(RxUtils.<ResponseBean>withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean response) {
                        v.showTip(true, response.getInfo());
                        v.updateComplete();
                    }

                    @Override
                    public void onErrors(String error) {
                        v.showTip(false, error);
                    }
                });
    }
}
