/*
 * Contract for a matching flow: the presenter starts matching from an Activity or cancels it, and
 * the view updates a timer, confirms cancellation or receives the FlashChatApplyBean result.
 */
package com.torsarex.xiaoErduo.mvp.view;

import android.app.Activity;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.FlashChatApplyBean;

public interface MappingContract {

  interface View extends MvpView {

    void updateTimer(long time);

    void cancelSuccess();

    void mappingSuccess(FlashChatApplyBean bean);
  }

  interface Presenter {

    void startMapping(Activity activity);

    void cancelMapping();
  }
}
