/*
 * A dialog-style fragment with two choice buttons and a cancel area, which answers only by posting
 * EventBus events. The yes and no buttons post a CheckBaoBean with action 0 or 1, and the cancel
 * area posts a ShowFragmentEvent. Whatever listens to those events decides what happens next. The
 * views are looked up in onCreateViewLazy, so they are null before it runs.
 */
package com.torsarex.xiaoErduo.user.mvp.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.message.event.CheckBaoBean;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.mvp.presenter.BaoMaiWarningDialogPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.BaoMaiWarningDialogView;

import org.greenrobot.eventbus.EventBus;

public class BaoMaiDialpogFragment extends MvpFragment<BaoMaiWarningDialogPresenter> implements BaoMaiWarningDialogView.View, View.OnClickListener {
    TextView yesUpTv;
    TextView noDownTv;
    View cancelView;

    @Override
    public int applyContent() {
        return R.layout.fragment_bao_mai_dialpog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        yesUpTv = (TextView) findViewById(R.id.yesUpTv);
        noDownTv = (TextView) findViewById(R.id.noDownTv);
        cancelView = findViewById(R.id.cancelView);
        // All three views share this fragment's onClick, which tells them apart by id.
        yesUpTv.setOnClickListener(this);
        noDownTv.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public BaoMaiWarningDialogPresenter createPresenter() {
        // The presenter gets this fragment as its view.
        return new BaoMaiWarningDialogPresenter(BaoMaiDialpogFragment.this);
    }

    private void hide() {
        // The -1 and 0 passed here are read by the event's receiver.
        EventBus.getDefault().post(new ShowFragmentEvent(-1, 0));
    }

    public void isMicksShow(int action) {
        Logy.ex("弹窗！type===>"+action);
        // The action reaches subscribers unchanged: 0 from yesUpTv and 1 from noDownTv.
        EventBus.getDefault().post(new CheckBaoBean(action));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * cancelView is wired here and hides the dialog.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.yesUpTv) {
            isMicksShow(0);
        } else if (id == R.id.noDownTv) {
            isMicksShow(1);
        } else if (id == R.id.cancelView) {
            hide();
        }
    }
}
