/*
 * Contract in which getGuessLike loads results, optionally showing progress, and the view receives
 * the list together with a refresh flag and page number.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.GuessLikeBean;

import java.util.List;

public interface GuessLikeView {

  interface View extends MvpView {

    void getGuessLikeBack(List<GuessLikeBean> list, boolean isRefresh, int page);
  }

  interface Presenter {

    void getGuessLike(boolean isShowProgress);
  }
}
