/*
 * Shows one category of dress-mall goods, chosen by the "type" argument, as a three-column grid
 * with pull-to-refresh and load-more. The presenter loads pages through getDressMallList and
 * answers in getDressMallListBack, which replaces or extends mData. The host activity must
 * implement MyListener and is told through sendValue, with the type and position, whenever an item
 * is selected or bought. The inform methods let the host push purchase and in-use changes into
 * mData, and each ends by refreshing the adapter.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.nukc.stateview.StateView;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.DressMall_ItemBean;
import com.torsarex.xiaoErduo.chatroom.beans.EventDressMallBean;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.DressMallAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.DressMallVehiclePresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.DressMallVehicleView;
import com.torsarex.xiaoErduo.chatroom.utils.CommonItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DressMall_VehicleFragment extends MvpFragment<DressMallVehiclePresenter> implements DressMallVehicleView.View {
    @BindView(R.id.rv_dressmall)
    RecyclerView rvDressmall;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Shared by the adapter and every update method, and each position passed around is an index
     * into this list.
     */
    private ArrayList<DressMall_ItemBean> mData = new ArrayList<>();
    private DressMallAdapter adapter;
    /**
     * Read from the arguments in onCreateViewLazy, and -1 if the argument is missing.
     */
    private int type;
    /**
     * Set in onAttach by casting the activity, so an activity that does not implement MyListener
     * fails there with a ClassCastException.
     */
    private MyListener myListener ;
    @Override
    public int applyContent() {
        return R.layout.dressmall_vehicle_layout;
    }

    @Override
    public DressMallVehiclePresenter createPresenter() {
        return new DressMallVehiclePresenter(this);
    }

    /**
     * Sets user_has to 1, stores the time string on the item at the index and reports that item to
     * the host, and an index outside mData throws IndexOutOfBoundsException.
     */
    public void informBugGoods(int posituon, String time_Str) {
        mData.get(posituon).setUser_has(1);
        mData.get(posituon).setTime_str(time_Str);
        adapter.notifyDataSetChanged();
        myListener.sendValue(mData.get(posituon),type,posituon);
    }
    //点击穿戴刷新状态
    public void informDressUpMall(int position){
        // Leaves exactly one item with is_use set to 1, and an index outside the list clears
        // is_use on every item.
        for (int i = 0; i < mData.size(); i++) {
            if (position == i) {
                mData.get(i).setIs_use(1);
            }else {
                mData.get(i).setIs_use(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        myListener= (DressMall_VehicleFragment.MyListener) getActivity();
    }

    public interface MyListener{
        /**
         *
         * @param itemData 点击的bean
         */
        void sendValue(DressMall_ItemBean itemData, int type,int positon);
    }

    public void informChange(EventDressMallBean  bean) {//使用中状态更新
        // When the operation equals this literal, every item's is_use goes to 0; otherwise only
        // items whose id matches the event's good id get 1.
        if (bean.getmOperation().equals("取消")){
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setIs_use(0);
            }
        }else {
            for (int i = 0; i < mData.size(); i++) {
                if (bean.getmGoodId() == mData.get(i).getId()) {
                    mData.get(i).setIs_use(1);
                }else {
                    mData.get(i).setIs_use(0);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {

        super.onCreateViewLazy(savedInstanceState);
        type = getArguments().getInt("type", -1);
        stateView.setEmptyResource(R.layout.view_empty);
        // A view type of 0 makes a tap on the inflated ll_empty reload with true, the same flag
        // that pull-to-refresh uses.
        stateView.setOnInflateListener((viewType, inflatedView) -> {
            if (viewType == 0) {
                LinearLayout llEmpty = inflatedView.findViewById(R.id.ll_empty);
                llEmpty.setOnClickListener(v -> p.getDressMallList(type, true));
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                p.getDressMallList(type, false);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                p.getDressMallList(type, true);
                refreshLayout.finishRefresh();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvDressmall.setLayoutManager(gridLayoutManager);
        rvDressmall.addItemDecoration(new CommonItemDecoration(3, 16, false));
        adapter = new DressMallAdapter(mContext, R.layout.dressmall_item_layout, mData);
        rvDressmall.setAdapter(adapter);

        p.getDressMallList(type, true);
        /**
         * 商品选中后，修改状态
         */
        adapter.setOnItemClickListener(position -> {
            // Exactly one item ends up selected, and only that item is sent to the host; an
            // out-of-range position deselects all items and sends nothing.
            for (int i = 0; i < mData.size(); i++) {
                if (position == i) {
                    mData.get(i).setSelected(true);
                    myListener.sendValue(mData.get(i),type,i);
                } else {
                    mData.get(i).setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        });

    }

    @Override
    public void getDressMallListBack(List<DressMall_ItemBean> data, boolean smartValue, int page) {
        smart.setEnableAutoLoadMore(smartValue);
        // Page 1 replaces the list and chooses between the empty and content states, while later
        // pages only append, so an empty later page changes nothing.
        if (page == 1) {
            mData.clear();
            if (data.size() <= 0) {
                stateView.showEmpty();
            } else {
                stateView.showContent();
            }
        }
        mData.addAll(data);
        // After page 1 loads, the first item is marked selected and reported to the host.
        if (page == 1 && mData.size() > 0) {
            mData.get(0).setSelected(true);
            myListener.sendValue(mData.get(0),type,0);
        }

        adapter.notifyDataSetChanged();
    }
}
