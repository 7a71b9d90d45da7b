/*
 * Contract for a feedback screen: the presenter loads an issue list, and the view handles picture
 * choice, upload token and key results, and feedback success callbacks.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.IssueBean;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;

public interface FeedBackView {
    interface View extends MvpView{
        void choosesPic();

        void getIssueListBack(IssueBean tmBean);

        void getPicKey(String uToken, String picKey, String picPath);

        void getQiuNiuTokenBack(QiniuToken tok);

        void getFeedBack();
    }

    interface Presenter{
        void getIssueList();
    }
}
