/*
 * Each of the four Presenter requests has a matching View callback: getDressMallType is answered
 * with a DressMallTypeBean list and getMyDiamond with a MyMoney, while the buy and dress-up calls
 * get argument-free callbacks.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.DressMallTypeBean;
import com.torsarex.xiaoErduo.chatroom.beans.MyMoney;

import java.util.List;

public interface DressUpMallView {
    interface View extends MvpView {
        void getDressMallTypeBack(List<DressMallTypeBean> datas);
        void getMyDiamond(MyMoney data);
        void getBuyGoodBack();
        void getDressUpMallBack();
    }
    interface Presenter {
        void getDressMallType();
        void getMyDiamond();
        /**
         * Identifies the item by product id and product type together.
         */
        void getBuyGood(int productId, int productType);

        void getDressUpMall(int id, int uuid);
    }
}
