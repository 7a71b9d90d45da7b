/*
 * Publishing-step contract: the presenter loads categories for showCategories; its nextStep takes
 * no arguments, while the view's nextStep receives a category id and an id.
 */
package com.torsarex.xiaoErduo.playwith.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.playwith.beans.PublishCategory;

import java.util.List;

public interface PublishContentView {
    interface Presenter {
        void getPublishCategories();

        void nextStep();
    }

    interface View extends MvpView {
        void showCategories(List<PublishCategory> result);

        void nextStep(int categoryId, int id);
    }
}
