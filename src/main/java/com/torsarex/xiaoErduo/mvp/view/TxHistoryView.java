/*
 * Paged list contract: getCharmList takes a page number and a refresh flag, and getCharmListBack
 * returns CharmListBean items with a refresh flag and a size.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.CharmListBean;

import java.util.List;

/**
 *  提现记录
 *
 */

public interface TxHistoryView {
    interface View extends MvpView {
        void getCharmListBack(List<CharmListBean> charms, boolean isRefresh, int size);
    }
    interface Presenter {
        void getCharmList(int page, boolean isRefresh);
    }
}
