/*
 * Publish contract: the presenter takes category, type, unit and price ids, title, description,
 * last image, tag and an edit id; the view gets publishComplete.
 */
package com.torsarex.xiaoErduo.playwith.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface PublishView {
    interface View extends MvpView {
        void publishComplete();
    }

    interface Presenter {
        void publish(
                int categoryId,
                int typeId,
                int unitId,
                int priceId,
                String title,
                String desc, String lastImg,
                String tag, int editId);
    }
}
