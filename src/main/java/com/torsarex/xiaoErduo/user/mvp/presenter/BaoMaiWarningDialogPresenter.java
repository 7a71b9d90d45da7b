/*
 * Presenter with no logic of its own; its constructor only hands the warning dialog's view to the
 * base presenter.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.BaoMaiWarningDialogView;

public class BaoMaiWarningDialogPresenter extends MvpPresenter<BaoMaiWarningDialogView.View>
        implements BaoMaiWarningDialogView.Presenter {
    public BaoMaiWarningDialogPresenter(BaoMaiWarningDialogView.View viewProxy) {
        super(viewProxy);
    }
}
