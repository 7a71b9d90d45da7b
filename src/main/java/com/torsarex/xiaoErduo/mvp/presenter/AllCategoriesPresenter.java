/*
 * Fetches all category groups with a loading dialog, tied to the view's lifecycle. It turns them
 * into the flat list the grid shows: for each group, a header row carrying only the group title,
 * followed by that group's entries. It sets the view's empty or content state before sending the
 * rows. On failure it shows the message and the error state.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.AllCategoriesData;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.mvp.view.AllCategoriesView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads every category group and flattens it for AllCategoriesAdapter: one header row with the
 * group title, then the group's entries.
 */
public class AllCategoriesPresenter extends MvpPresenter<AllCategoriesView.View> implements AllCategoriesView.Presenter {

    public AllCategoriesPresenter(AllCategoriesView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getAllData() {
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getAllSercategory()
                .compose(RxUtils.<ResponseBean<List<AllCategoriesData>>>scheduler())
                .compose(RxUtils.<ResponseBean<List<AllCategoriesData>>>withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<AllCategoriesData>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<AllCategoriesData>> bean) {
                        // Example: group A with two entries and group B with a null entry list
                        // give four rows: header A, A1, A2, header B.
                        List<AllCategoriesData.AddServiceInfoBean> rows = new ArrayList<>();
                        if (bean.getData() != null) {
                            for (AllCategoriesData group : bean.getData()) {
                                AllCategoriesData.AddServiceInfoBean header = new AllCategoriesData.AddServiceInfoBean();
                                header.setTitle(group.getTitle());
                                header.setHeader(true);
                                rows.add(header);
                                if (group.getAdd_service_info() != null) {
                                    rows.addAll(group.getAdd_service_info());
                                }
                            }
                        }
                        // The list is empty only when there are no groups at all, since every
                        // group adds a header row.
                        if (rows.isEmpty()) {
                            v.showEmpty();
                        } else {
                            v.showContent();
                        }
                        // The rows are sent even when empty, so rows from an earlier load are
                        // cleared.
                        v.showData(rows);
                    }

                    @Override
                    public void onErrors(String msg) {
                        // The rows already shown are left as they were.
                        v.showTip(false, msg);
                        v.showError();
                    }
                });
    }
}
