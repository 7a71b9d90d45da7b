/*
 * Order progress contract: presenter methods take an order number or id to load progress and run
 * order actions, and the view receives the status list, action buttons and per-action success
 * callbacks.
 */
package com.torsarex.xiaoErduo.playwith.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.playwith.beans.ChatOrderWidthData;

import java.util.List;

public interface OrderStatusView {
    interface View extends MvpView {
        void notifyLayout(List<String> statusList, int userOnLine, ChatOrderWidthData data);

        void bossCancelSuccess();

        /**
         * Fully qualified because the nested View interface shadows android.view.View inside this
         * file.
         */
        void addOpbtns(String title, android.view.View.OnClickListener listener);

        void cancelShensuSuccess();

        void finishSuccess(int orderId);

        void toEvaluation(int orderId, int playerId);

        void complaints(int orderId);

        void cancelOrder(int orderId);

        void acceptComplete();
    }

    interface Presenter {

        void op(String no);

        void getProgress(String no);

        void bossCancelOrder(int orderId);

        void cancelShensu(int orderId, String contact);

        void finishOrder(int orderId);

        void acceptOrder(int orderId, int userId);
    }
}
