/*
 * Shows a tabbed screen whose indicator and pager switch between a follows page and a fans page,
 * opening on the tab given by a "type" value. init builds the fragment list and reads the starting
 * tab. It then joins the indicator and the ViewPager through an IndicatorViewPager, whose adapter
 * supplies tab views from titles and pages from fragments. After layout the indicator is widened,
 * and the back button finishes the activity.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.fragments.AttentionsFragment;
import com.torsarex.xiaoErduo.user.mvp.fragments.FansFragment;
import com.torsarex.xiaoErduo.user.mvp.presenter.ContactPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.ContactView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;

import java.util.ArrayList;

@Route(path = "/user/path/contact")
public class ContactActivity extends MvpActivity<ContactPresenter> implements ContactView.View {

    private static final String TAG = "ContactActivity";
    @BindView(R2.id.fiv_contact_indicator)
    FixedIndicatorView fivContactIndicator;
    @BindView(R2.id.vp_contact_content)
    ViewPager vpContactContent;
    /**
     * Page fragments in tab order; getFragmentForPage reads them by position.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Tab labels; their count sets how many tabs and pages the adapter reports.
     */
    private String[] titles = {"关注", "粉丝"};
    /**
     * Index of the tab shown first; 0 selects the first tab.
     */
    private int type = 0;

    @Override
    public int applyContent() {
        return R.layout.user_activity_contact;
    }

    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {

        fragments = new ArrayList<>();
        fragments.add(new AttentionsFragment());
        fragments.add(new FansFragment());
        fragments.add((Fragment) ARouter.getInstance().build("/chatroom/micklist").navigation());

        // When a saved state exists, it is the only bundle read: its "type" is used, or 0 if it
        // has none, and the intent extras are not consulted. Without a saved state the intent's
        // "type" extra is used. With neither, the default of 0 stays.
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }

        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(fivContactIndicator, vpContactContent);
        // With two pages, an offscreen limit of 2 keeps both fragments alive while switching tabs.
        indicatorViewPager.setPageOffscreenLimit(2);
        // The scroll bar follows the tab text width in the given color.
        indicatorViewPager.setIndicatorScrollBar(new TextWidthColorBar(mContext, fivContactIndicator, getResources().getColor(R.color.color_ff405d), 5));

        indicatorViewPager.setAdapter(new IndicatorViewPager.IndicatorFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {

                // A new TextView is inflated for each tab and convertView is not reused; the 22sp
                // size set next overrides the layout's size.
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.user_item_nav_chatroommanager, container, false);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                textView.setText(titles[position]);
                return textView;
            }

            @Override
            public Fragment getFragmentForPage(int position) {
                return fragments.get(position);
            }
        });

        // For example, a type of 1 opens on the second tab; the true argument animates the switch.
        indicatorViewPager.setCurrentItem(type, true);

        // widen the indicator by 20dp once it has been measured
        fivContactIndicator.post(() -> {
            int currentWidth = fivContactIndicator.getMeasuredWidth();
            ViewGroup.LayoutParams layoutParams = fivContactIndicator.getLayoutParams();
            layoutParams.width = currentWidth + DensityUtils.dp2px(mContext, 20);
            fivContactIndicator.setLayoutParams(layoutParams);
        });

    }

    /**
     * Wired to the back button by ContactActivity_ViewBinding.
     */
    @OnClick(R2.id.ib_contact_back)
    public void onViewClicked() {
        finish();
    }
}
