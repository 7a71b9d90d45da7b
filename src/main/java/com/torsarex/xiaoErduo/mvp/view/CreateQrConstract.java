/*
 * Contract in which the presenter renders an Android View into an image and shares by image type,
 * and the view receives the saved image path or QrShareBean data to fill in.
 */
package com.torsarex.xiaoErduo.mvp.view;

import android.app.Activity;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.QrShareBean;

public interface CreateQrConstract {

    interface View extends MvpView {

        void toShare(String bitmapPath);

        void fillData(QrShareBean bean);
    }

    interface Presenter {

        void createImage(Activity activity, android.view.View view);

        void shareData(int imgType);
    }
}
