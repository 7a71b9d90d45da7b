/*
 * Price update contract: the presenter takes a MyPlayData item and a MyPlayData.DiffPriceData
 * value; the view receives updateComplete.
 */
package com.torsarex.xiaoErduo.playwith.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.playwith.beans.MyPlayData;

public interface UpdatePriceView {

    interface View extends MvpView {
        void updateComplete();
    }

    interface Presenter {
        void updatePrice(MyPlayData content, MyPlayData.DiffPriceData data);
    }
}
