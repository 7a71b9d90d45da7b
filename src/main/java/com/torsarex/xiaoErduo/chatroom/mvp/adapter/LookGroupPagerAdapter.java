/*
 * Feeds an indicator view pager with one tab and one page per ChatRoomLookBean group. Each tab
 * shows the group's title. Each page is a new ChatRoomPanelLookFragment, given the group's
 * look_type data under "data" and the caller-supplied from string under "from". A fresh fragment
 * is built on every getFragmentForPage call instead of being kept in a list.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomPanelLookFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.io.Serializable;
import java.util.List;

public class LookGroupPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    List<ChatRoomLookBean> groups;
    /**
     * This value is copied into each page's arguments when the page is created, so setFrom must
     * run before pages are requested; if it is never set, null is passed.
     */
    private String from;

    public void setFrom(String from) {
        this.from = from;
    }

    public LookGroupPagerAdapter(FragmentManager fragmentManager, List<ChatRoomLookBean> groups) {
        super(fragmentManager);
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // convertView is replaced by a newly inflated layout on each call, and the title goes into
        // its groupIcon TextView.
        convertView= LayoutInflater.from(container.getContext()).inflate(R.layout.chatroom_group_look_tags,container,false);
        ((TextView) convertView.findViewById(R.id.groupIcon)).setText(groups.get(position).getTitle());
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        ChatRoomPanelLookFragment fragment=new ChatRoomPanelLookFragment();
        Bundle args=new Bundle();
        args.putSerializable("data",(Serializable) groups.get(position).getLook_type());
        args.putString("from",from);
        fragment.setArguments(args);
        return fragment;
    }
}
