/*
 * Contract for the ready screen: readyInfo takes an activity, room id and call type; ready takes a
 * room id; the View receives fillInfo with a ReadyInfoBean plus readyGo, toRefuse and updateTime.
 */
package com.torsarex.xiaoErduo.mvp.view;

import android.app.Activity;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.ReadyInfoBean;

public interface ReadyContract {

    interface View extends MvpView{
        void fillInfo(ReadyInfoBean readyInfo);
        void readyGo();
        void toRefuse();
        void updateTime(long time);
    }

    interface Presenter{
        void readyInfo(Activity activity,int roomID,int mCallType);
        void ready(int roomID);
    }
}
