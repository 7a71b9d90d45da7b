/*
 * Loads data for a fixed keyword and shows it as text, with a LoadingLayout reflecting the
 * loading, empty, error and content states. The same getData call with the same keyword is made in
 * onCreate and again from the layout's retry listener. Each show override first runs the base
 * class version and then switches the LoadingLayout to the matching state. showTextView writes the
 * Entity's toString into the content view, and the back view closes the screen.
 */
package com.torsarex.xiaoErduo.mvp.activities.simple;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.http.beans.Entity;
import com.torsarex.xiaoErduo.mvp.presenter.RequestPresenter;
import com.torsarex.xiaoErduo.mvp.view.RequestView;

import ezy.ui.layout.LoadingLayout;

@Route(path = "/host/request")
public class RequestActivity extends MvpActivity<RequestPresenter> implements RequestView.View {

    private static final String TAG = "RequestActivity";

    @BindView(R.id.loadinglayout)
    LoadingLayout loadinglayout;
    @BindView(R.id.content)
    TextView content;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retry repeats the initial call unchanged, so the keyword has to be edited in both places
        // together.
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p.getData("衣服");
            }
        });
        p.getData("衣服");

    }


    @Override
    public int applyContent() {
        return R.layout.host_activity_request;
    }

    @Override
    public RequestPresenter createPresenter() {
        return new RequestPresenter(this);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();

    }

    @Override
    public void showLoading() {
        super.showLoading();
        loadinglayout.showLoading();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        loadinglayout.showEmpty();
    }

    @Override
    public void showError() {
        super.showError();
        loadinglayout.showError();
    }

    @Override
    public void showContent() {
        super.showContent();
        loadinglayout.showContent();
    }

    /**
     * Displays the whole Entity via toString; a null argument would throw here.
     */
    @Override
    public void showTextView(Entity topEntity) {
        content.setText(topEntity.toString());
    }
}
