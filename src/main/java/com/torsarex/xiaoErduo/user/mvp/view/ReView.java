/*
 * Contract for submitting a review with name, id card, projects and two card images. Image
 * selection goes through an Activity, and results come back as paths.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import android.app.Activity;
import android.widget.ImageView;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface ReView {
    interface View extends MvpView {

        void callback(String paths);

        void showPic();
        void showImg(ImageView img,String path);
    }

    interface Presenter {
        void review( String userName, String idcard, String projects, String imgCard, String imgCardBt);

        void imgChoice(Activity context,int position, int requestCode,int maxCount,int type);

        /**
         * Takes the same five values as review and returns a boolean, so it can gate the submit.
         */
        boolean simpleCheck( String userName, String idcard, String projects, String imgCard, String imgCardBt);
    }
}
