/*
 * Exercises a local User table through the DbApiProxy singleton. insert stores a user and
 * remembers the returned id; delete and update act on the row that id points to; loadAll dumps
 * every row as text.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.frames.database.DbApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.User;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.DbView;

import java.util.List;

public class DbPresenter extends MvpPresenter<DbView.View> implements DbView.Presenter {

    /**
     * Holds the id of the last inserted row. It stays 0 until insert runs, so delete or update
     * called earlier look up id 0.
     */
    private long id;

    public DbPresenter(DbView.View viewProxy) {
        super(viewProxy);
    }

    @Override
    public void insert(User user) {
        id=DbApiProxy.getInstance().insertOrUpdate(user);
        v.showTip(true,"插入成功-id:"+id);
    }

    @Override
    public void delete() {
        User user=DbApiProxy.getInstance().loadById(User.class,id);
        // When no row matches, the method returns silently with no tip.
        if(user==null)
            return;
        DbApiProxy.getInstance().delete(user);
        v.showTip(true,"删除成功-id:"+id);
    }

    @Override
    public void update() {
        User user=DbApiProxy.getInstance().loadById(User.class,id);
        if(user==null)
            return;
        DbApiProxy.getInstance().update(user);
        v.showTip(true,"修改成功-id:"+id);
    }

    @Override
    public void loadAll() {
        List<User> users=DbApiProxy.getInstance().loadAll(User.class);
        // The result text is the List's toString, so its format comes from User.toString.
        v.showResult(users.toString());
    }
}
