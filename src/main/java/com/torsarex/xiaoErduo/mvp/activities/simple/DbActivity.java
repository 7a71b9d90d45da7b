/*
 * Wires four buttons to the presenter's insert, delete, update and load-all operations on the User
 * table. Whatever text the presenter hands back through showResult is shown in one TextView.
 */
package com.torsarex.xiaoErduo.mvp.activities.simple;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.User;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.mvp.presenter.DbPresenter;
import com.torsarex.xiaoErduo.mvp.view.DbView;

/**
 * Route path for the database demo: insert, delete, update and list rows of the User table.
 */
@Route(path = "/host/db")
public class DbActivity extends MvpActivity<DbPresenter> implements DbView.View {

    private TextView result;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        result = findViewById(R.id.result);
        // Insert passes a fresh User built with its default constructor, so the row carries
        // whatever defaults that class sets.
        findViewById(R.id.insertBtn).setOnClickListener(v -> p.insert(new User()));
        findViewById(R.id.deleteBtn).setOnClickListener(v -> p.delete());
        findViewById(R.id.updateBtn).setOnClickListener(v -> p.update());
        findViewById(R.id.queryBtn).setOnClickListener(v -> p.loadAll());
    }

    @Override
    public int applyContent() {
        return R.layout.host_activity_db;
    }

    @Override
    public DbPresenter createPresenter() {
        return new DbPresenter(this);
    }

    @Override
    public void showResult(String result) {
        // The parameter shadows the field, hence this.result; each result replaces the previous
        // text.
        this.result.setText(result);
    }
}
