/*
 * Shows gift groups as tabs: a ScrollIndicatorView tab strip linked to a ViewPager, with a white
 * bar 1 dp thick under the selected tab. onCreateViewLazy must run first, because it creates the
 * bar and the IndicatorViewPager that notify uses. refresh asks the presenter for the groups of
 * the current room. notify then installs a fresh adapter and returns to the first tab. A
 * registered OnGiftPageChangedListener hears whether page index 1 is selected and receives the
 * group at index 1 whenever one exists.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.GiftGroupPagerAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomPaneGroup_GiftPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomPanelGroup_GiftView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;

import java.util.List;

public class ChatRoomPanelLGroupGiftFragment extends MvpFragment<ChatroomPaneGroup_GiftPresenter> implements ChatroomPanelGroup_GiftView.View {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    ScrollIndicatorView indicator;

    private TextWidthColorBar textWidthColorBar;
    private IndicatorViewPager indicatorViewPager;
    private OnGiftPageChangedListener listener;


    @Override
    public int applyContent() {
        return R.layout.chatroom_panel_group_gift_fragment;
    }

    @Override
    public ChatroomPaneGroup_GiftPresenter createPresenter() {
        return new ChatroomPaneGroup_GiftPresenter(this);
    }

    public void setGiftPageChangedListener(OnGiftPageChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The bar is built once here and installed again on every notify call.
        textWidthColorBar = new TextWidthColorBar(mContext, indicator, Color.WHITE, DensityUtils.dp2px(mContext, 1));
        indicatorViewPager = new IndicatorViewPager(indicator, viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    // Only index 1 counts as the bag page. With three groups, selecting index 2
                    // reports false, just as index 0 does.
                    listener.onGiftPageChanged(position == 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Callbacks for the host. onGiftPageChanged is true only when page index 1 is selected, and
     * onGetBagGift passes the group shown at that index.
     */
    public interface OnGiftPageChangedListener {
        void onGiftPageChanged(boolean isBagGift);

        void onGetBagGift(ChatRoomGiftBean giftGroup);
    }

    public void refresh() {
        // The room id is a static string parsed to int here. A non-numeric value throws
        // NumberFormatException before any request is made.
        p.getGiftGroup(Integer.parseInt(ChatRoomOperationPanelFragment.chatRoomId));
    }

    @Override
    public void notify(List<ChatRoomGiftBean> groups) {
        // Each notify builds a new adapter from the given groups, replacing the previous one.
        GiftGroupPagerAdapter adapter = new GiftGroupPagerAdapter(this.getChildFragmentManager(), groups);
        indicatorViewPager.setAdapter(adapter);
        indicatorViewPager.setIndicatorScrollBar(textWidthColorBar);
        // The pager jumps to the first tab without animation, and the listener is then told
        // directly that the bag page is not selected.
        indicatorViewPager.setCurrentItem(0, false);
        if (listener != null) {
            // A group at index 1 exists only when there are two or more groups. With a single
            // group, onGetBagGift is skipped, because get(1) would throw.
            if (groups.size() > 1) {
                listener.onGetBagGift(groups.get(1));
            }
            listener.onGiftPageChanged(false);
        }
    }

}
