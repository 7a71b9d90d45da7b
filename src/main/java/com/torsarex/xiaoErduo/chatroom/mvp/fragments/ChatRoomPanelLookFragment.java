/*
 * Shows look items as swipeable pages, one ChatRoomLookFragment per page, with radio dots marking
 * the current page. The list comes from the arguments, or from saved state, under "data". It is
 * handed to the presenter once the lazy view and adapter exist. addPage appends a page and its dot
 * together, and notifyPager refreshes the pager and checks the first dot. Each page also inherits
 * the "from" argument of this fragment. Tapping the empty area posts OperaPanelEvent(1) on the
 * default EventBus.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.ChatRoomPanelAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomPane_LookPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomPanel_LookView;
import com.torsarex.xiaoErduo.user.message.OperaPanelEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomPanelLookFragment extends MvpFragment<ChatroomPane_LookPresenter> implements ChatroomPanel_LookView.View {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.dotRadiogroup)
    RadioGroup dotRadiogroup;
    List<ChatRoomLookBean.LookTypeBean> mDatas;
    ChatRoomPanelAdapter adapter;
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int applyContent() {
        return R.layout.chatroom_panel_look_fragment;
    }

    @Override
    public ChatroomPane_LookPresenter createPresenter() {
        return new ChatroomPane_LookPresenter(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh create reads from getArguments(); recreation reads the bundle saved below. The
        // bundle is used unchecked, so arguments must be present the first time.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        mDatas = (List<ChatRoomLookBean.LookTypeBean>) bundle.getSerializable("data");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is stored under the key that onCreate reads back. Its runtime class must be
        // Serializable for the cast to succeed.
        outState.putSerializable("data", (Serializable) mDatas);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The adapter shares the fragments list that addPage appends to. notifyPager tells it when
        // that list has changed.
        adapter = new ChatRoomPanelAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This relies on exactly one dot per page, which addPage keeps by adding a page
                // and its dot in the same call.
                RadioButton radioButton = (RadioButton) dotRadiogroup.getChildAt(position);
                radioButton.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The list goes to the presenter only after the adapter is set, so pages added afterwards
        // have a pager to refresh.
        p.getLook(mDatas);
    }

    @OnClick({R.id.emptylayout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.emptylayout:
                EventBus.getDefault().post(new OperaPanelEvent(1));
                break;
        }
    }

    @Override
    public void addPage(List<ChatRoomLookBean.LookTypeBean> bean) {
        ChatRoomLookFragment fragment = new ChatRoomLookFragment();
        Bundle bundle = new Bundle();
        // Each page receives this fragment's "from" value. If there are no arguments, the page
        // gets no "from" key. If the arguments lack "from", null is stored.
        Bundle args = getArguments();
        if (args != null) {
            String from = args.getString("from");
            bundle.putString("from", from);
        }
        // The page's items use the key "datas", separate from this fragment's own "data" key.
        bundle.putSerializable("datas", (Serializable) bean);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        // The dot uses the selector drawable with a 10-pixel right margin and is added after its
        // page, keeping both indexes equal.
        RadioButton radioButton = new RadioButton(mContext);
        radioButton.setBackground(null);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setButtonDrawable(R.drawable.chatroom_dot_slt);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = 10;
        dotRadiogroup.addView(radioButton, layoutParams);

    }

    @Override
    public void notifyPager() {
        adapter.notifyDataSetChanged();
        // Dot 0 is checked only when at least one page exists. Every page added a dot, so child 0
        // is present then.
        if (!fragments.isEmpty()) {
            RadioButton radioButton = (RadioButton) dotRadiogroup.getChildAt(0);
            radioButton.setChecked(true);
        }
    }
}
