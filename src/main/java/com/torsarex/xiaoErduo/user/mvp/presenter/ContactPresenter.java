package com.torsarex.xiaoErduo.user.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.ContactView;

public class ContactPresenter extends MvpPresenter<ContactView.View> implements ContactView.Presenter {
    public ContactPresenter(ContactView.View viewProxy) {
        super(viewProxy);
    }
}
