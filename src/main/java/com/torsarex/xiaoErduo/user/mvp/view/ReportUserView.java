/*
 * View callbacks for loading report issues, submitting reports, receiving an upload token and
 * picture key, and choosing pictures. The presenter side is empty.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.torsarex.xiaoErduo.user.beans.ReportIssueBean;

import java.util.List;

public interface ReportUserView {
    interface View extends MvpView {



        void getReportListBack(List<ReportIssueBean> beans);

        void submitUserBack();


        void getQiuNiuTokenBack(QiniuToken qiniuToken);

        /**
         * Hands back the upload key and token together with the local path they belong to.
         */
        void getPicKey(String key, String token, String path);


        void choosesPic();

        void submitChatRoomBack();
    }

    interface Presenter {

    }
}
