/*
 * Lists every category in a four-column grid under an optional title from the "title" extra, which
 * defaults to "全部分类" when absent or empty. The presenter fetches the groups, flattens them and
 * hands the rows to showData. A tap on a row routes to "/chatroom/seen" with that row's id as
 * "type" and its title.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.http.beans.AllCategoriesData;
import com.torsarex.xiaoErduo.mvp.activities.adapter.AllCategoriesAdapter;
import com.torsarex.xiaoErduo.mvp.presenter.AllCategoriesPresenter;
import com.torsarex.xiaoErduo.mvp.view.AllCategoriesView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every room category in groups (extras: "title"); a tap opens that category's rooms like a
 * piazza cell does.
 */
public class AllCategoriesActivity extends MvpActivity<AllCategoriesPresenter> implements AllCategoriesView.View {

    /**
     * Holds the rows the grid shows, header rows included. It is refilled in place, and click
     * positions index straight into it.
     */
    private final List<AllCategoriesData.AddServiceInfoBean> mList = new ArrayList<>();
    private AllCategoriesAdapter adapter;

    @Override
    public int applyContent() {
        return R.layout.app_activity_all_categories;
    }

    @Override
    public AllCategoriesPresenter createPresenter() {
        return new AllCategoriesPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "全部分类" : title);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_all_categories);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new AllCategoriesAdapter(mContext, mList);
        adapter.setItemClickListener(position -> {
            AllCategoriesData.AddServiceInfoBean item = mList.get(position);
            ARouter.getInstance().build("/chatroom/seen")
                    .withInt("type", item.getId())
                    .withString("title", item.getTitle())
                    .navigation();
        });
        recyclerView.setAdapter(adapter);
        // The request starts only after the adapter exists, because showData calls
        // notifyDataSetChanged on it.
        p.getAllData();
    }

    @Override
    public void showData(List<AllCategoriesData.AddServiceInfoBean> list) {
        // Clearing first makes a second load replace the rows rather than append to them; an empty
        // list leaves the grid empty.
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
