/*
 * Contract in which the presenter's getAllData feeds a list of
 * AllCategoriesData.AddServiceInfoBean items to the view's showData.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.AllCategoriesData;

import java.util.List;

public interface AllCategoriesView {
    interface View extends MvpView{

        void showData(List<AllCategoriesData.AddServiceInfoBean> list);
    }

    interface Presenter{
        void getAllData();
    }
}
