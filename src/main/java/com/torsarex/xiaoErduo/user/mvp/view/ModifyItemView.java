/*
 * The presenter commits one edited text value, and the view gets it back through complete.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface ModifyItemView {
    interface View extends MvpView {
        void complete(String content);
    }

    interface Presenter {
        void commit(String content);
    }
}
