/*
 * Shows one page of a play's exclusive gifts in a three-column grid. It reads its page number "p"
 * and play id "id" from arguments set by whoever creates it. It asks the presenter for that page
 * as soon as its view is built, then replaces its list with whatever the response holds.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ExclusiveGiftBean;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.GiftItemAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.GiftItemPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.GiftItemView;
import com.torsarex.xiaoErduo.chatroom.utils.CommonItemDecoration;

import java.util.ArrayList;

public class GiftItemFragment extends MvpFragment<GiftItemPresenter> implements GiftItemView.View {
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    private ArrayList<ExclusiveGiftBean.ListBean> mList = new ArrayList<>();
    private GiftItemAdapter adapter;
    private int page, mPlayId;

    @Override
    public int applyContent() {
        return R.layout.gift_item_layout;
    }

    @Override
    public GiftItemPresenter createPresenter() {
        return new GiftItemPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Arguments must be set before the view is built, and a missing key gives -1, which is
        // still sent to the presenter unchanged.
        Bundle bundle = getArguments();
        page = bundle.getInt("p", -1);
        mPlayId = bundle.getInt("id", -1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvGift.setLayoutManager(gridLayoutManager);
        rvGift.addItemDecoration(new CommonItemDecoration(3, 10, false));
        // Nested scrolling is off, so the grid does not hand its scrolling to an enclosing
        // scrolling parent.
        rvGift.setNestedScrollingEnabled(false);
        adapter = new GiftItemAdapter(mContext, R.layout.jackpot_item_layout, mList);
        rvGift.setAdapter(adapter);
        p.getGiftList(mPlayId, page);
    }

    @Override
    public void getGiftListBack(ExclusiveGiftBean data) {
        // Each response replaces the list rather than appending to it, since the fragment shows
        // only its one page.
        mList.clear();
        mList.addAll(data.getList());
        adapter.notifyDataSetChanged();
    }
}
