/*
 * Contract for local database operations on User records: load all, insert, delete and update,
 * each reporting back to the view as a result string.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.frames.database.tables.User;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface DbView {

    interface View extends MvpView {

        void showResult(String result);
    }

    interface Presenter {

        void loadAll();

        void insert(User user);

        void delete();

        void update();
    }
}
