/*
 * Feeds an indicator view pager with one tab and one page per ChatRoomGiftBean group. The
 * constructor creates a ChatRoomPanelGiftFragment for every group up front, and getViewForTab
 * builds a text tab from the group's title. getFragmentForPage hands the matching fragment that
 * group's getRedpacket data under the "data" argument key. The groups list and the fragment list
 * are kept index-aligned.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomPanelGiftFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GiftGroupPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * This list is filled once in the constructor, one fragment per group, and is read by
     * position; if groups grows later, getCount rises past this list's size.
     */
    List<ChatRoomPanelGiftFragment> fragments = new ArrayList<>();
    List<ChatRoomGiftBean> groups;

    public GiftGroupPagerAdapter(FragmentManager fragmentManager, List<ChatRoomGiftBean> groups) {
        super(fragmentManager);
        this.groups = groups;
        // The loop count equals groups.size(), so an empty list gives zero fragments and zero
        // pages.
        for(int i = 0;i<groups.size();i++){
            ChatRoomPanelGiftFragment fragment = new ChatRoomPanelGiftFragment();
            fragments.add(fragment);
        }

    }


    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A new tab view is inflated on each call and convertView is not reused; the layout's root
        // must be a TextView for this cast to succeed.
        TextView tags= (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.chatroom_group_gift_tags,container,false);
        tags.setText(groups.get(position).getTitle());

        return tags;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Returns the prebuilt fragment at this index rather than a new one, and replaces its
        // arguments on every call.
        ChatRoomPanelGiftFragment fragment=fragments.get(position);
        Bundle args=new Bundle();
        // The redpacket data is cast to Serializable so it can be put in the Bundle under the key
        // "data".
        args.putSerializable("data",(Serializable) groups.get(position).getRedpacket());
        fragment.setArguments(args);
        return fragment;
    }
}
