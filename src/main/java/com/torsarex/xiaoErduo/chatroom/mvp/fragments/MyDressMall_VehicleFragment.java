/*
 * Shows a three-column grid of dress-mall items of one type, with pull-to-refresh, load-more and
 * an empty view, and lets the user pick or drop one item. List requests go out through
 * getDressMallList, and the results come back in getDressMallListBack, which rebuilds mData. A tap
 * sends getDressUpMall; getDressUpMallBack then updates the entry at mPos and posts an
 * EventDressMallBean. The host activity must implement MyListener, which is told of every item
 * found in use and of every tap.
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
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.MyDressMallFragmentPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.MyDressMallFragmentVIew;
import com.torsarex.xiaoErduo.chatroom.utils.CommonItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyDressMall_VehicleFragment extends MvpFragment<MyDressMallFragmentPresenter> implements MyDressMallFragmentVIew.View {

    /**
     * Both values come from the fragment arguments, type under "type" and current under "pos", and
     * each is -1 when absent. type goes into every list request, and current goes into every
     * event.
     */
    private int type;
    private int current;
    @BindView(R.id.rv_dressmall)
    RecyclerView rvDressmall;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private DressMallAdapter adapter;
    /**
     * The adapter shares this list, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<DressMall_ItemBean> mData=new ArrayList<>();
    /**
     * Index of the last tapped item; getDressUpMallBack applies its result at this index.
     */
    private int mPos;
    private MyListener myListener;
    @BindView(R.id.stateView)
    StateView stateView;
    @Override
    public int applyContent() {
        return R.layout.dressmall_vehicle_layout;
    }

    @Override
    public MyDressMallFragmentPresenter createPresenter() {
        return new MyDressMallFragmentPresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement MyListener.
        myListener= (MyListener) getActivity();
    }

    public interface MyListener{
        void sendValue(DressMall_ItemBean item, int type, int current);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // getArguments() must be non-null here, or reading type throws a NullPointerException.
        Bundle arguments = getArguments();
        type = arguments.getInt("type", -1);
        current = arguments.getInt("pos", -1);
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.setOnInflateListener((viewType, view) ->{
            switch (viewType) {
                case 0: // empty view
                    LinearLayout ll_empty = view.findViewById(R.id.ll_empty);
                    // Tapping the empty view asks for the first page again, the same call that a
                    // pull-to-refresh makes.
                    ll_empty.setOnClickListener(view1 -> p.getDressMallList(type,true));
                    break;
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                p.getDressMallList(type,false);
                // finishLoadMore and finishRefresh run right after the request is issued, not when
                // its result arrives, so the indicator stops before any new data is shown.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                p.getDressMallList(type,true);
                refreshLayout.finishRefresh();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvDressmall.setLayoutManager(manager);
        rvDressmall.addItemDecoration(new CommonItemDecoration(3,16,false));
        adapter =new DressMallAdapter(mContext,R.layout.dressmall_item_layout,mData);
        rvDressmall.setAdapter(adapter);
        p.getDressMallList(type,true);
        adapter.setOnItemClickListener(position -> {
            //控制选中
            for (int i = 0; i < mData.size(); i++) {
                if (position==i){
                    mPos=i;
                    if (mData.get(i).getIs_use()==1){
                        p.getDressUpMall(mData.get(i).getId(),1,"取消");
                    }else{
                        p.getDressUpMall(mData.get(i).getId(),1,"装扮");
                    }
                    myListener.sendValue(mData.get(i),type,i);
                }else{
                    mData.get(i).setSelected(false);
                    mData.get(i).setIs_use(0);
                }
            }
            adapter.notifyDataSetChanged();
        });
    }


    @Override
    public void getDressMallListBack(List<DressMall_ItemBean> list, boolean enableLoadMore, int page) {
        smart.setEnableAutoLoadMore(enableLoadMore);
        // Page 1 replaces the list and later pages append to it. Whether to show the empty view is
        // decided only from page 1.
        if (page==1) mData.clear();
        if (page ==1){//第一页为空时，根据入参返回空布局
            if (list.size() <= 0) {
                stateView.showEmpty();
            } else {
                stateView.showContent();
            }
        }
        mData.addAll(list);
        // Scans the whole list, not just the new page. After each page, every in-use item is
        // marked selected and reported to the listener again with its index.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getIs_use()==1){
                mData.get(i).setSelected(true);
                myListener.sendValue(mData.get(i),type,i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDressUpMallBack(String msg) {
        // Only "取消" unsets the item; any other message marks it selected and in use. The message
        // must therefore match the string that was passed to getDressUpMall.
        if (msg.equals("取消")){
            mData.get(mPos).setSelected(false);
           mData.get(mPos).setIs_use(0);
        }else{
           mData.get(mPos).setSelected(true);
            mData.get(mPos).setIs_use(1);
        }
        // The event carries mPos, the message, current and the item's id.
        EventDressMallBean eventDressMallBean=new EventDressMallBean(mPos,msg,current,mData.get(mPos).getId());
        EventBus.getDefault().post(eventDressMallBean);
        adapter.notifyDataSetChanged();
    }
}
