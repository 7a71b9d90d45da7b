/*
 * Contract for a paged ranking list. Requests carry a rank type, page index and size, and the view
 * receives rows, a total as a string and the rows for a header.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.BangDanResult;

import java.util.List;

public interface TargetBangDanView {
    interface View extends MvpView{
        void showRefreshDataSuccess(List<BangDanResult.DataBean> resultBean, boolean loadMore, boolean refresh);
        void showTotal(String total);

        void setHeader(List<BangDanResult.DataBean> result);
    }
    interface Presenter{

        void refresh(int rankIndexType,int index,int size,boolean refresh);

        void loadMore(int rankIndexType,int index,int size);

        /**
         * Image loading also goes through the presenter, which is given the Fragment, the target
         * ImageView and the url.
         */
        void loadImg(Fragment fragment, ImageView itemImageView, String url);

        void retry(int rankIndexType, int index, int size, boolean refresh);
    }
}
