/*
 * Shows a two-column grid of user entries for one category passed in the Intent, with
 * pull-to-refresh, paging and two drop-down filters. Every request goes through the presenter's
 * getTagDataList with type, a fixed 2, and the current sex and older values. Results come back to
 * showDataSuccess, which replaces or appends rows. showCommiting and dissmissCommiting drive the
 * loading layout. The two popups share pw and listener. Radio changes only update the filter
 * fields, and a confirming click re-queries page one and dismisses the popup.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.base.widghts.GridSpacingItemDecoration;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.AdderIndexList;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter.AdderIndexAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.PiazzaTagItemPresnter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.BottomPopupWindow;
import com.torsarex.xiaoErduo.chatroom.mvp.view.PiazzaTagItemView;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/chatroom/seen")
public class SeenActivity extends MvpActivity<PiazzaTagItemPresnter> implements PiazzaTagItemView.View {
    @BindView(R2.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R2.id.refresh)
     SmartRefreshLayout refreshLayout;
    @BindView(R2.id.seen_cyc)
    RecyclerView seen_cyc;
    @BindView(R2.id.first_view)
    LinearLayout first_view;
    @BindView(R2.id.first_text)
    TextView first_text;
    @BindView(R2.id.first_img)
    ImageView first_img;
    @BindView(R2.id.sec_view)
    LinearLayout sec_view;
    @BindView(R2.id.sec_text)
    TextView sec_text;
    @BindView(R2.id.sec_img)
    ImageView sec_img;
    @BindView(R2.id.seen_title)
    TextView seen_title;
    /**
     * List given to the adapter. Load-more appends here directly; clicks and the loading-state
     * checks read it.
     */
    List<AdderIndexList> mDatas=new ArrayList<>();
    private AdderIndexAdapter listAdapter;
    /**
     * Category from the Intent, default 0. It is the first argument of every request.
     */
    private int type;
    private String title;
    /**
     * The most recently opened popup from either filter. The shared listener dismisses whichever
     * one is stored here.
     */
    BottomPopupWindow pw;
    /**
     * Set to 0, 1 or 2 by the second popup's three radio buttons. Default 0.
     */
    private int sex = 0;
    /**
     * Labels of the chosen radio buttons, copied into the filter headers on confirm. Null until a
     * check change sets them.
     */
    String type1;
    String type2;
    /**
     * Set to 1 or 2 by the first popup's two radio buttons. Default 1.
     */
    private int older = 1;


    @Override
    public int applyContent() {
        return R.layout.activity_seen;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
    private void initViews() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
        type = getIntent().getIntExtra("type", 0);
        title=getIntent().getStringExtra("title");
        seen_title.setText(title);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2);
        seen_cyc.setLayoutManager(layoutManager);
        // Two columns with 50 spacing, matching the layout manager's span count.
        seen_cyc.addItemDecoration(new GridSpacingItemDecoration(2, 50, false));
        listAdapter = new AdderIndexAdapter(mContext,mDatas);
        listAdapter.setOnItemClickListener(position -> {
            AdderIndexList indexList = mDatas.get(position);
            // Opens the user's profile through ARouter, passing the uid as a string.
            if (!StringUtils.isSpace(String.valueOf(indexList.getUid()))) {
                ARouter.getInstance().build("/app/userinfo")
                        .withString("uid", String.valueOf(indexList.getUid()))
                        .navigation();
            }

        });
        seen_cyc.setAdapter(listAdapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passing true asks for the next page; refresh passes false to restart from page
                // one.
                getTagList(true, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getTagList(false,false);
            }
        });

        //进入页面默认的数据请求

        getTagList(false,false);
    }

    public void getTagList(boolean isMOre,boolean isbl) {
        // The second argument is fixed at 2. isbl is passed through unchanged, and every call in
        // this class passes false.
        p.getTagDataList(type, 2,sex, older,isMOre,isbl);
    }



    @Override
    public PiazzaTagItemPresnter createPresenter() {
        return new PiazzaTagItemPresnter(this);
    }

    @Override
    public void showDataSuccess(List<AdderIndexList> mData, boolean isLoadMore, boolean mListIsNull) {
        seen_cyc.setTag(mListIsNull);
        refreshLayout.finishRefresh();
        finishLoadMore(mData.size() < 14);
        int size = mDatas.size();
        if (!isLoadMore) {
            listAdapter.setData(mData);
            refreshLayout.setNoMoreData(false);
        } else {
            mDatas.addAll(mData);
            listAdapter.notifyItemRangeInserted(size, mData.size());
        }
    }

    @Override
    public void finishLoadMore(boolean isNoMore) {
        refreshLayout.finishLoadMore();
        if (isNoMore) {
            refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        loadingLayout.showContent();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        loadingLayout.showEmpty();
    }

    @Override
    public void showError() {
        super.showError();
        loadingLayout.showError();
    }

    @Override
    public void showCommiting() {
        // The full-screen spinner is skipped when rows are already shown, so paging or refreshing
        // keeps the list visible.
        if (!mDatas.isEmpty()) {
            return;
        }
        loadingLayout.showLoading();
    }

    @Override
    public void dissmissCommiting() {
        // loadingLayout is null only before binding or after unbind. Both type branches show empty
        // when mDatas is empty and content otherwise.
        if (loadingLayout == null) {
            return;
        }
        if (type == -1) {
            if (mDatas.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
        } else {
            if (mDatas.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
        }
    }

    @OnClick({R2.id.first_view, R2.id.sec_view,R2.id.close_img})
    void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.close_img) {
            finish();
        } else if (id == R.id.first_view) {
            showFirstPop();
        } else if (id == R.id.sec_view) {
            showSecView();
        }
    }

    /**
     * Switches the arrow to its selected icon and builds a fresh popup each time, replacing pw.
     * Check changes store the label in type2 and the value in sex; sure_btn applies them.
     */
    private void showSecView() {
        sec_img.setImageResource(R.drawable.drop_down_selected_icon);
        View view = LayoutInflater.from(SeenActivity.this).inflate(R.layout.layout_sec, null);
        pw = new BottomPopupWindow(SeenActivity.this, view);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.sec_radiogroup);
        RadioButton btn_1 = (RadioButton) view.findViewById(R.id.sec_radio_one);
        RadioButton btn_2 = (RadioButton) view.findViewById(R.id.sec_radio_two);
        RadioButton btn_3 = (RadioButton) view.findViewById(R.id.sec_radio_three);
        TextView sure_btn = (TextView) view.findViewById(R.id.sec_btn);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int checkedButtonId = group.getCheckedRadioButtonId();
            if (checkedButtonId == R.id.sec_radio_two) {
                type2 = btn_2.getText().toString();
                sex = 1;
            } else if (checkedButtonId == R.id.sec_radio_three) {
                type2 = btn_3.getText().toString();
                sex = 2;
            } else if (checkedButtonId == R.id.sec_radio_one) {
                type2 = btn_1.getText().toString();
                sex = 0;
            }
        });
        sure_btn.setOnClickListener(listener);
        pw.showAsDropDown(sec_view);
    }

    /**
     * Radio buttons here also act as confirm buttons through listener. The check listener is set
     * before setChecked, so preselecting from older fires it and fills type1 even if the user
     * changes nothing.
     */
    private void showFirstPop() {
        first_img.setImageResource(R.drawable.drop_down_selected_icon);
        View view = LayoutInflater.from(SeenActivity.this).inflate(R.layout.layout_first, null);
        pw = new BottomPopupWindow(SeenActivity.this, view);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.first_rg);
        RadioButton first_btn = (RadioButton) view.findViewById(R.id.btn_one);
        RadioButton sec_btn = (RadioButton) view.findViewById(R.id.btn_two);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int checkedButtonId = group.getCheckedRadioButtonId();
            if (checkedButtonId == R.id.btn_one) {
                type1 = first_btn.getText().toString();
                older = 1;
            } else if (checkedButtonId == R.id.btn_two) {
                type1 = sec_btn.getText().toString();
                older = 2;
            }

        });
        first_btn.setChecked(older == 1);
        sec_btn.setChecked(older==2);
        first_btn.setOnClickListener(listener);
        sec_btn.setOnClickListener(listener);
        pw.showAsDropDown(first_view);
    }

    /**
     * Shared by both popups. Clicking a RadioButton runs its checked-change listener before
     * onClick, so older and type1 are already updated here. Each branch sets the header label,
     * resets the arrow, requests page one with the current filters, and dismisses pw.
     */
    private View.OnClickListener listener = view -> {
        int id = view.getId();
        if (id == R.id.btn_one) {
            first_text.setText(type1);
            first_img.setImageResource(R.drawable.drop_down_unselected_icon);
            p.getTagDataList(type, 2,sex, older,false,false);
            pw.dismiss();
        } else if (id == R.id.btn_two) {
            first_text.setText(type1);
            first_img.setImageResource(R.drawable.drop_down_unselected_icon);
            p.getTagDataList(type, 2, sex,older,false,false);
            pw.dismiss();
        } else if (id == R.id.sec_btn) {
            sec_text.setText(type2);
            sec_img.setImageResource(R.drawable.drop_down_unselected_icon);
            p.getTagDataList(type, 2,sex,older,false,false);
            pw.dismiss();
        }
    };

}
