/*
 * Drives a tab indicator and its ViewPager for a list of chatroom tags. Each tab is built from a
 * layout holding a text view and an image in a FrameLayout, and the page fragments come from a
 * parallel list. getCount uses the tag list, so the fragment list needs at least as many entries
 * or getFragmentForPage fails. Tab margins vary by position so the first tab is indented from the
 * left and the last has no trailing gap.
 */
package com.torsarex.xiaoErduo.mvp.activities.adapter;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.PiazzaTagItemFragment;
import com.torsarex.xiaoErduo.http.beans.PiazzaChatroomTag;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class PiazzaTagPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private List<PiazzaChatroomTag.HomeLittleBean> mTags;
    private List<PiazzaTagItemFragment> fragments;

    public PiazzaTagPagerAdapter(FragmentManager fm, List<PiazzaChatroomTag.HomeLittleBean> mTags, List<PiazzaTagItemFragment> fragments) {
        super(fm);
        this.mTags = mTags;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return mTags.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        TextView textView;
        FrameLayout view = (FrameLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.app_layout_tab_index_item, container, false);
        textView = (TextView) view.findViewById(R.id.tab_index_item_text);
        ImageView img = (ImageView) view.findViewById(R.id.tab_index_item_img);
        textView.setTextSize(13);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText(mTags.get(position).getTitle());
        // These casts depend on the text view and the image being direct children of the
        // FrameLayout in that layout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
        FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) img.getLayoutParams();
        // The last tab is checked before the first, so a single tag gets the last-tab margins with
        // no 40px left indent. Margins are in pixels. The image always sits 15px lower than the
        // text. With three tags, position 0 gets left 40 and right 21, position 1 gets right 21,
        // and position 2 gets no side margins.
        if (position == mTags.size() - 1) {
            params.setMargins(0, 0, 0, 20);
            imgParams.setMargins(0, 15, 0, 20);
            textView.setLayoutParams(params);
            img.setLayoutParams(imgParams);
        } else if (position == 0) {
            params.setMargins(40, 0, 21, 20);
            imgParams.setMargins(40, 15, 21, 20);

            textView.setLayoutParams(params);
            img.setLayoutParams(imgParams);
        } else {
            params.setMargins(0, 0, 21, 20);
            imgParams.setMargins(0, 15, 21, 20);
            textView.setLayoutParams(params);
            img.setLayoutParams(imgParams);
        }
        return view;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
