/*
 * Loads the current user's follow list for the view and toggles follow state for single users. An
 * empty or null key fetches the full grouped list and flattens it into one list, with each entry
 * tagged by its group's title. A non-empty key runs a server search whose hits all get the title
 * "#". Both paths deliver to showAttentions, or on failure show the error message and the error
 * state. A follow toggle first rejects an empty uid. On success it reports the new status together
 * with the row position, so the view can update just that row.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.AttentionBean;
import com.torsarex.xiaoErduo.user.beans.AttentionStatus;
import com.torsarex.xiaoErduo.user.mvp.view.AttentionView;

import java.util.ArrayList;
import java.util.List;

public class AttentionPresenter extends MvpPresenter<AttentionView.View> implements
        AttentionView.Presenter {

    public AttentionPresenter(AttentionView.View viewProxy) {
        super(viewProxy);
    }

    @Override
    public void attentions(String key) {
        // A null or empty key counts as no search and falls through to the full list.
        if (!TextUtils.isEmpty(key)) {
            searchAttention(key);
            return;
        }
        queryAttentions();
    }

    @SuppressLint("CheckResult")
    private void queryAttentions() {

        HttpApiProxy.getInstance()
                .create(IUserService.class)
                .attentions()
                .map(listResponseBean -> {
                    // flatten the groups, tagging each entry with its group title
                    List<AttentionBean> aliGroups = listResponseBean.getData();
                    // Flattening keeps group order and then entry order, e.g. groups A=[x,y] and
                    // B=[z] become [x(A), y(A), z(B)].
                    List<AttentionBean.DataBean> aliFriends = new ArrayList<>();
                    for (AttentionBean aliGroup : aliGroups) {
                        String title = aliGroup.getTitle();
                        List<AttentionBean.DataBean> list = aliGroup.getData();
                        for (AttentionBean.DataBean dataBean : list) {
                            // The title is written into each entry because after flattening the
                            // group it came from is otherwise lost.
                            dataBean.setTitle(title);
                            aliFriends.add(dataBean);
                        }
                    }
                    return aliFriends;
                })
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<List<AttentionBean.DataBean>>() {
                    @Override
                    public void onSuccess(List<AttentionBean.DataBean> attentions) {
                        // The list reaches the view after the scheduler, progress-dialog and
                        // lifecycle transformers above, so it arrives when the subscription is
                        // still tied to a live view.
                        v.showAttentions(attentions);
                    }

                    @Override
                    public void onErrors(String msg) {
                        // Shows the message and then switches the view to its error state; no list
                        // is delivered.
                        v.showTip(false, msg);
                        v.showError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void searchAttention(String key) {

        HttpApiProxy.getInstance()
                .create(IUserService.class)
                .attentions(key)
                .map(listResponseBean -> {
                    // Search returns a flat list, so every hit gets the same title "#" instead of
                    // a group title.
                    List<AttentionBean.DataBean> aliFriends = listResponseBean.getData();
                    for (AttentionBean.DataBean friend : aliFriends) {
                        friend.setTitle("#");
                    }
                    return aliFriends;
                })
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<List<AttentionBean.DataBean>>() {
                    @Override
                    public void onSuccess(List<AttentionBean.DataBean> attentions) {
                        v.showAttentions(attentions);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                        v.showError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void action(String uid, int position) {
        // An empty or null uid stops before any request and shows the parameter-error string
        // instead.
        if (TextUtils.isEmpty(uid)) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }

        HttpApiProxy.getInstance()
                .create(IUserService.class)
                .action(uid)
                .compose(com.torsarex.xiaoErduo.user.utils.RxUtils.scheduler())
                .compose(com.torsarex.xiaoErduo.user.utils.RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<AttentionStatus>>() {
                    @Override
                    public void onSuccess(ResponseBean<AttentionStatus> attentionStatus) {
                        v.showTip(true, attentionStatus.getInfo());
                        // Passes back the uid and position given to this call together with the
                        // status the server returned, so the view can update that one row.
                        v.actionStatus(uid, attentionStatus.getData().getStatus(), position);
                    }

                    @Override
                    public void onErrors(String msg) {
                        // On failure only a tip is shown; the view gets no status update for the
                        // row.
                        v.showTip(false, msg);
                    }
                });
    }
}
