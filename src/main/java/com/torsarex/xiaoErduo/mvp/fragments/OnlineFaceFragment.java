/*
 * Shows a swipeable pager of chat-room entries. On lazy view creation it asks the presenter for
 * the list. When the presenter calls notifyFaces with that list, it links the indicator strip to
 * the pager through a child-fragment adapter.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.LookGroupPagerAdapter;
import com.torsarex.xiaoErduo.mvp.presenter.OnlineFacePresenter;
import com.torsarex.xiaoErduo.mvp.view.OnlineFaceContract;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import java.util.List;

public class OnlineFaceFragment extends MvpFragment<OnlineFacePresenter> implements OnlineFaceContract.View {

    private IndicatorViewPager indicatorViewPager;
    private LookGroupPagerAdapter adapter;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    ScrollIndicatorView indicator;

    @Override
    public OnlineFacePresenter createPresenter() {
        return new OnlineFacePresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // p is dereferenced without a null check, so the base class must create the presenter
        // before this runs.
        p.getOnlineFace();
    }

    @Override
    public void notifyFaces(List<ChatRoomLookBean> faceList) {
        // Every call builds a new indicator pager and adapter, replacing earlier ones; using
        // getChildFragmentManager keeps the page fragments owned by this fragment.
        indicatorViewPager = new IndicatorViewPager(indicator, viewpager);
        adapter = new LookGroupPagerAdapter(getChildFragmentManager(), faceList);
        adapter.setFrom("flashChat");
        indicatorViewPager.setAdapter(adapter);
    }


    @Override
    public int applyContent() {
        return R.layout.fragment_online_face;
    }
}
