/*
 * Hosts a play's exclusive gifts as swipeable pages, with a row of dots marking the current page.
 * setPlayId stores the play id and asks the presenter for page 1. getGiftListBack uses only the
 * reported total page count to build one GiftItemFragment per page, giving each its page number
 * and the play id so it loads its own items. A page change moves the selected dot, and the close
 * button posts an event and does not close anything itself.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.DotBean;
import com.torsarex.xiaoErduo.chatroom.beans.ExclusiveGiftBean;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.DotAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ExclusivePresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ExclusiveView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ExclusiveFragment extends MvpFragment<ExclusivePresenter> implements ExclusiveView.View {
    @BindView(R.id.vp_gift)
    ViewPager vpGift;
    @BindView(R.id.iv_dot)
    RecyclerView iv_dot;
    @BindView(R.id.close_gift_dialog)
    RelativeLayout closeGiftDialog;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<DotBean> mDotData = new ArrayList<>();
    private DotAdapter adapter;
    /**
     * Set by setPlayId before its request, so the pages built in getGiftListBack carry the id that
     * was asked for.
     */
    private int mPlayId;

    @Override
    public int applyContent() {
        return R.layout.exclusive_gift_dialog_layout;
    }

    @Override
    public ExclusivePresenter createPresenter() {
        return new ExclusivePresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        iv_dot.setLayoutManager(linearLayoutManager);
        adapter = new DotAdapter(mContext, R.layout.dot_item_layout, mDotData);
        iv_dot.setAdapter(adapter);
    }

    public void setPlayId(int mPlayId) {
        this.mPlayId = mPlayId;
        p.getGiftList(mPlayId,1);
    }

    @Override
    public void getGiftListBack(ExclusiveGiftBean data) {
        fragments.clear();
        mDotData.clear();
        // A total of 3 builds fragments with p equal to 1, 2 and 3 and three dots; a total of 0
        // leaves both lists empty with no dot selected.
        for (int i = 0; i < data.getTotalPage(); i++) {
            GiftItemFragment giftItemFragment = new GiftItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("p",i+1);
            bundle.putInt("id",mPlayId);
            giftItemFragment.setArguments(bundle);
            fragments.add(giftItemFragment);
            DotBean dotBean = new DotBean();
            mDotData.add(dotBean);
        }
        if (mDotData.size() > 0) {
            mDotData.get(0).setSelected(true);
        }
        adapter.notifyDataSetChanged();
        // Because the limit equals the page count, every page stays attached whichever page is
        // showing.
        vpGift.setOffscreenPageLimit(fragments.size());
        vpGift.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            // Captured when this adapter is built, so its ids stay tied to the play this set of
            // pages belongs to.
            private final int playId = mPlayId;

            @Override
            public long getItemId(int i) {
                // The play id goes in the high 32 bits and the page index in the low 32 bits, so
                // play 5 at index 2 gives 5 × 2^32 + 2 = 21474836482. FragmentPagerAdapter names
                // fragments by this id, so a new play does not reuse the old play's fragments.
                return ((long) playId << 32) | i;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Clearing first keeps repeated responses from each stacking one more listener.
        vpGift.clearOnPageChangeListeners();
        vpGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                for (int j = 0; j < mDotData.size(); j++) {
                    if (i == j) {
                        mDotData.get(j).setSelected(true);
                    } else {
                        mDotData.get(j).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick(R.id.close_gift_dialog)
    public void onViewClicked() {
        // Subscribers for String events on the default bus receive this text.
        EventBus.getDefault().post("closeJackpot");
    }
}
