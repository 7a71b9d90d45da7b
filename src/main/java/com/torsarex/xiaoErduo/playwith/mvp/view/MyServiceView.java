/*
 * Service list contract: the presenter requests the MyPlayData list and the publish agreement
 * text, which the view receives through showServiceList and showTreaty.
 */
package com.torsarex.xiaoErduo.playwith.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.playwith.beans.MyPlayData;

import java.util.List;

public interface MyServiceView {
    interface View extends MvpView {
        void showServiceList(List<MyPlayData> data);

        void publish();

        void showTreaty(String treaty);
    }

    interface Presenter {
        void myServiceList();

        void getPublishTreaty();
    }
}
