/*
 * Description-step contract: the presenter loads tags by a String category id for showTags and
 * starts image picking from a support Fragment with a camera request code.
 */
package com.torsarex.xiaoErduo.playwith.mvp.view;

import android.support.v4.app.Fragment;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.playwith.beans.PublishDesc;

import java.util.List;

public interface PublishDescView {

    interface View extends MvpView {
        void showTags(List<PublishDesc> tag);
    }

    interface Presenter {
        void getPublishTags(String categoryId);

        void pickerImage(Fragment fragment, int cameraRequestCode);
    }
}
