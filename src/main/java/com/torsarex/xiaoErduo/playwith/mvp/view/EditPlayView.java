/*
 * Edit contract: the presenter loads a play by id, saves name, price, description, tags, image and
 * int status, and starts image picking; the view gets EditPlayData and editComplete.
 */
package com.torsarex.xiaoErduo.playwith.mvp.view;

import android.app.Activity;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.playwith.beans.EditPlayData;

public interface EditPlayView {
    interface View extends MvpView {
        void showContent(EditPlayData editPlayData);

        void editComplete();
    }

    interface Presenter {
        void getPlay(int id);

        void editPlay(int id,String name, String price, String desc, String tags, String image,int status);

        void pickerImag(Activity activity, int cameraRequestCode);
    }
}
