/*
 * Contract pairing the Presenter's getData for a url with the View's showTextView, which receives
 * an Entity.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.Entity;

public interface RequestView {
    interface View extends MvpView {
        void showTextView(Entity entity);
    }
    interface Presenter {
        void getData(String url);
    }
}
