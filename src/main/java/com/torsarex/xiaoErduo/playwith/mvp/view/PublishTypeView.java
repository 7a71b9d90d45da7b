package com.torsarex.xiaoErduo.playwith.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.playwith.beans.PublishType;

import java.util.List;

public interface PublishTypeView {
    interface Presenter {
        void nextStep(PublishType.UnitData unit, PublishType type, PublishType.PriceData priceData);

        void getPublishTypes(String categoryId);
    }

    interface View extends MvpView {
        /**
         * Argument order is type, unit, upload flag, price, which differs from PublishView.publish;
         * all are ints, so a swap still compiles.
         */
        void nextStep(
                int typeId,
                int unitId,
                int hasUpload,
                int priceId);

        void showContent(List<PublishType> publishTypes);
    }
}
