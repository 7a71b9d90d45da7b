/*
 * Loads the publish categories and keeps them, then lets the view continue with the first selected
 * item. getPublishCategories must succeed before nextStep can find a selection. Until it does, or
 * when nothing is selected, nextStep shows the noCategory tip.
 */
package com.torsarex.xiaoErduo.playwith.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.playwith.IPlayService;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.beans.PublishCategory;
import com.torsarex.xiaoErduo.playwith.mvp.view.PublishContentView;
import com.torsarex.xiaoErduo.playwith.utils.RxUtils;

import java.util.List;

public class PublishContentPresenter extends MvpPresenter<PublishContentView.View> implements PublishContentView.Presenter {
    /**
     * Null until the first successful load, then replaced by each later load. nextStep reads the
     * is_select flags of its items.
     */
    private List<PublishCategory> categories;

    public PublishContentPresenter(PublishContentView.View proxyView) {
        super(proxyView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getPublishCategories() {
        HttpApiProxy.getInstance().create(IPlayService.class).getPublishCategories()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<PublishCategory>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<PublishCategory>> result) {
                        categories = result.getData();
                        v.showCategories(categories);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @Override
    public void nextStep() {
        if (categories == null) {
            v.showTip2(mContext.getString(R.string.noCategory));
            return;
        }
        // Searches categories in list order and their items in order, and the first selected item
        // wins. For example, if items in the second and third categories are both selected, the
        // second category's id pair is sent.
        for (PublishCategory child : categories) {
            for (PublishCategory.ItemData grandson : child.addServiceInfo) {
                if (grandson.is_select) {
                    v.nextStep(child.id, grandson.id);
                    return;
                }
            }
        }
        v.showTip2(mContext.getString(R.string.noCategory));
    }

}
