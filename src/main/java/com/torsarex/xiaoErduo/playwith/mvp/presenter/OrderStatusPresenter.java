/*
 * Shows the progress of one order. It fetches the order by id, maps its status to one of four step
 * indices, renders the four step labels and adds action buttons. Which buttons appear depends on
 * the status and on whether the signed-in user owns the order's uid. The buttons start accept,
 * cancel, finish and Shensu-cancel requests, which report back through view callbacks. userInfo is
 * read once at construction and drives every ownership check. getProgress uses its own io and
 * main-thread schedulers with no dialog, while the action requests use RxUtils.scheduler and
 * withDialog.
 */
package com.torsarex.xiaoErduo.playwith.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.playwith.IPlayService;
import com.torsarex.xiaoErduo.playwith.beans.ChatOrderWidthData;
import com.torsarex.xiaoErduo.playwith.beans.OrderStaus;
import com.torsarex.xiaoErduo.playwith.mvp.view.OrderStatusView;
import com.torsarex.xiaoErduo.playwith.utils.RxUtils;
import com.torsarex.xiaoErduo.user.service.IUserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusPresenter extends MvpPresenter<OrderStatusView.View> implements OrderStatusView.Presenter {
    /**
     * A snapshot of the signed-in user taken at construction and not refreshed afterwards.
     */
    UserInfo userInfo;

    public OrderStatusPresenter(OrderStatusView.View proxyView) {
        super(proxyView);
        // The user service is looked up through ARouter by its route path and cast to
        // IUserService.
        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        userInfo = userService.getUser();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getProgress(String id) {
        // An empty id returns at once, leaving the view in whatever state it already shows.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        HttpApiProxy.getInstance().create(IPlayService.class)
                .getOrderWithUid(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ChatOrderWidthData>>() {
                    @Override
                    public void onSuccess(ResponseBean<ChatOrderWidthData> result) {
                        ChatOrderWidthData data = result.getData();
                        // A null payload and an order id of 0 both count as no order and show the
                        // empty state.
                        if (data != null) {
                            if (data.getId() != 0) {
                                int orderStatus = data.getStatus();
                                int select = getSelect(orderStatus);
                                //初始化流程展示
                                List<String> steps = new ArrayList<>();
                                steps.add("发布订单");
                                steps.add("宝宝接单");
                                steps.add("正在服务");
                                steps.add("订单完成");

                                // The order of calls is the step layout, then the buttons, then
                                // showContent, so the content appears only once the buttons are in
                                // place.
                                v.notifyLayout(steps, select, data);

                                //初始化底部按钮
                                getBtns(data);
                                v.showContent();
                            } else {
                                v.showEmpty();
                            }
                        } else {
                            v.showEmpty();
                        }

                    }

                    @Override
                    public void onErrors(String msg) {
                        // The error message is dropped, and only the generic error state is shown.
                        v.showError();
                    }
                });

    }

    private void getBtns(ChatOrderWidthData data) {
        // True when the signed-in user's uid equals the order's uid. In WAITING_JD that user gets
        // only the cancel-order button, while anyone else gets the two accept-side buttons.
        // Statuses not in the switch add no buttons.
        boolean self = userInfo.getUid() == data.getUid();
        int status = data.getStatus();
        switch (status) {
            case OrderStaus.WAITING_JD:
                if (!self) {
                    // This button only asks the view to run its cancelOrder, and no request is
                    // sent from here.
                    v.addOpbtns("取消接单", view -> v.cancelOrder(data.getId()));
                    v.addOpbtns("确认接单", view -> acceptOrder(data.getId(), 0));
                }
                if (self) {
                    v.addOpbtns("取消订单", view -> bossCancelOrder(data.getId()));
                }
                break;
            case OrderStaus.SERVICE_DOING:
                if (self) {
                    v.addOpbtns("完成订单", view -> finishOrder(data.getId()));
                }
                break;
            case OrderStaus.WAIT_DISCUESS:
                if (self) {
                    v.addOpbtns("评价", view -> v.toEvaluation(data.getId(), data.getTo_uid()));
                }
                break;
            case OrderStaus.SHENSU_DOING:
                if (self) {
                    v.addOpbtns("取消申诉", view -> cancelShensu(data.getId(), data.getFeedback_id()));
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void acceptOrder(int orderId, int quoted_prices) {
        // As in each action method below, an order id of 0 is ignored. The confirm button always
        // passes 0 for quoted_prices.
        if (orderId == 0) {
            return;
        }
        HttpApiProxy.getInstance().create(IPlayService.class).acceptOrder(orderId, quoted_prices)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable() {
                    @Override
                    public void onSuccess(Object result) {
                        // The response body is not read, and acceptComplete is the only signal of
                        // success.
                        v.acceptComplete();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void bossCancelOrder(int orderId) {
        if (orderId == 0) {
            return;
        }
        HttpApiProxy.getInstance().create(IPlayService.class).bossCancelOrder(orderId)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean result) {
                        v.showTip(true, result.getInfo());
                        v.bossCancelSuccess();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void finishOrder(int orderId) {
        if (orderId == 0) {
            return;
        }
        // 0 is sent as the second argument, and finishSuccess receives the same orderId so the
        // view can tell which order finished.
        HttpApiProxy.getInstance().create(IPlayService.class).finishOrder(orderId, 0)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean result) {
                        v.showTip(true, result.getInfo());
                        v.finishSuccess(orderId);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void cancelShensu(int orderId, String feedbackId) {
        // Requires a non-zero order id and a feedbackId that is neither empty nor "0". Otherwise
        // nothing is sent.
        if (orderId == 0 || TextUtils.isEmpty(feedbackId) || feedbackId.equals("0")) {
            return;
        }
        HttpApiProxy.getInstance().create(IPlayService.class).cancleShensu(orderId, feedbackId, 0)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean result) {
                        v.showTip(true, result.getInfo());
                        v.cancelShensuSuccess();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }


    /**
     * Maps a status to the index of the step label to highlight. Statuses at or below WAITING_JD
     * give 0, DOING gives 1, SERVICE_DOING and SHENSU_DOING give 2, and every other status gives
     * 3. For example, a status equal to DOING highlights the second label.
     */
    private int getSelect(int orderStatus) {
        if (orderStatus <= OrderStaus.WAITING_JD) {
            return 0;
        } else if (orderStatus == OrderStaus.DOING) {
            return 1;
        } else if (orderStatus == OrderStaus.SERVICE_DOING || orderStatus == OrderStaus.SHENSU_DOING) {
            return 2;
        } else if (orderStatus == OrderStaus.FINISHED || orderStatus == OrderStaus.ORDER_CANCLE || orderStatus == OrderStaus.WAIT_DISCUESS || orderStatus == OrderStaus.SHENSU_SUCCESS || orderStatus == OrderStaus.FORBI_SHENSU) {
            return 3;
        } else {
            return 3;
        }
    }


    /**
     * No-op: messages passed here are ignored.
     */
    @Override
    public void op(String msg) {
    }
}
