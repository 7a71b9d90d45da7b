/*
 * Shows a price-tier picker as a bottom sheet that fills the full screen width and 40% of its
 * height. The MyPlayData passed as the "data" extra supplies the unit label and its
 * different_price tiers, which appear in a 4-column grid. Tapping a tier the user qualifies for
 * makes it the only selected one and remembers it in mChangePrice. The confirm button sends the
 * original data and that tier to UpdatePricePresenter, and updateComplete returns RESULT_OK. Both
 * opening and closing use slide-from-bottom animations.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.R2;
import com.torsarex.xiaoErduo.playwith.beans.MyPlayData;
import com.torsarex.xiaoErduo.playwith.mvp.activities.adapter.BaseAdapter;
import com.torsarex.xiaoErduo.playwith.mvp.activities.adapter.MyPlayEditAdapter;
import com.torsarex.xiaoErduo.playwith.mvp.presenter.UpdatePricePresenter;
import com.torsarex.xiaoErduo.playwith.mvp.view.UpdatePriceView;

import java.util.ArrayList;

public class PlayEditPriceDialog extends MvpActivity<UpdatePricePresenter> implements UpdatePriceView.View {
    @BindView(R2.id.popu_price)
    TextView mPrice;
    @BindView(R2.id.popu_recyclerview)
    RecyclerView mRecyclerview;

    private MyPlayEditAdapter mAdapter;
    private MyPlayData       mOriginalData;
    private boolean          mNeedRefresh;
    /**
     * 需要修改的价格位置
     */
    private int  mChangePosition = -1;
    /**
     * 如果需要修改的对象
     */
    private ArrayList<MyPlayData.DiffPriceData> mChangeData;

    /**
     * 需要修改的Item
     */
    private MyPlayData.DiffPriceData           mChangePrice;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is added to the window, so this
        // runs before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTitle("");
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();
        win.setWindowAnimations(R.style.AnimBottom);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The height is a fraction of the physical screen, for example 1920 px × 0.4 = 768 px, and
        // the width is the full screen width.
        lp.height = (int) (metrics.heightPixels * 0.4F);
        lp.width = (int) (metrics.widthPixels );
        win.setAttributes(lp);
        // Gravity BOTTOM pins the shortened window to the screen's lower edge, so it reads as a
        // sheet sliding up.
        win.setGravity(Gravity.BOTTOM);
        initView();
    }

    @Override
    public int applyContent() {
        return R.layout.play_popu_my_play;
    }

    @Override
    public UpdatePricePresenter createPresenter() {
        return new UpdatePricePresenter(this);
    }

    private void initView() {
        // Only a MyPlayData is accepted here; a missing or differently typed extra ends the screen
        // with a tip at the null check below.
        mOriginalData = (MyPlayData) getIntent().getSerializableExtra("data");
        mChangePosition = getIntent().getIntExtra("position", -1);
        if (mOriginalData == null) {
            Toasty.showTip(this, "数据错误");
            finish();
            return;
        }
        // The header shows the data's units value in brackets after the label.
        mPrice.setText("服务价格(" + mOriginalData.units +")");
        mAdapter = new MyPlayEditAdapter(this, R.layout.play_item_my_play_edit);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ArrayList<MyPlayData.DiffPriceData> diffPriceList = mOriginalData.different_price;
                int size = diffPriceList.size();
                // Positions at or past the end of the tier list are ignored, so a stale click
                // never indexes out of range.
                if (size <= position) {
                    return;
                }
                MyPlayData.DiffPriceData itemPrice = diffPriceList.get(position);
                // Only tiers with is_satisfied equal to 1 can be chosen; otherwise the tip reports
                // limit_count, the order count the tier requires, and the selection is left
                // unchanged.
                if(itemPrice.is_satisfied != 1) {
                    showTip2("需要接单" + itemPrice.limit_count + "次");
                    return;
                }
                // Clears every selected flag except the tapped one. With 4 tiers and a tap on
                // position 2, the flags become false, false, true, false and mChangePrice points
                // at tier 2.
                for (int i = 0; i < size; i++) {
                    MyPlayData.DiffPriceData price = diffPriceList.get(i);
                    price.selected = position == i;
                    if (position == i) {
                        mChangeData = diffPriceList;
                        mChangePrice = price;
                    }
                }
                // The full list is redrawn because the previously selected cell also changed.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // The adapter gets the same list object the click handler edits, so flag changes there are
        // what it draws.
        mAdapter.setList(mOriginalData.different_price);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void updateComplete() {
        // RESULT_OK lets the caller that started this screen for a result know the price was
        // changed.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R2.id.popu_ok)
    public void onViewClicked() {
        // Sends the last qualifying tier tapped, which is still null if none was tapped.
        p.updatePrice(mOriginalData, mChangePrice);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Replaces the default enter animation so the sheet slides in from the bottom.
        overridePendingTransition(R.anim.slide_bottom_in, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Every call to finish here, including the data-error path and updateComplete, uses the
        // slide-out animation.
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }
}
