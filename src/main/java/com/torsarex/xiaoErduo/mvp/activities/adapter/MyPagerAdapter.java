/*
 * Supplies the fragments for a tabbed ViewPager from a fragment list given by the caller. The page
 * count comes from the tag list, so both lists must line up index for index. getItem throws an
 * IndexOutOfBoundsException if there are fewer fragments than tags. A helper can put a drawable
 * resource above a tab's text.
 */
package com.torsarex.xiaoErduo.mvp.activities.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import com.torsarex.xiaoErduo.chatroom.mvp.fragments.TagItemFragment;
import com.torsarex.xiaoErduo.http.beans.ChatRoomTag;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<ChatRoomTag> mTags;
    private List<TagItemFragment> fragments;
    private Drawable drawable;
    /**
     * Used only to resolve drawable resources in setCompoundDrawables.
     */
    private Context context;

    public MyPagerAdapter(Context context, FragmentManager fm, List<ChatRoomTag> mTags, List<TagItemFragment> fragments) {
        super(fm);
        this.mTags = mTags;
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mTags.size();
    }

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables draws nothing for
     * a drawable without bounds. The drawable goes in the top slot, above the text, and the field
     * is overwritten on each call.
     */
    private void setCompoundDrawables(TextView textView, int resId) {
        drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable.setFilterBitmap(true);
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
