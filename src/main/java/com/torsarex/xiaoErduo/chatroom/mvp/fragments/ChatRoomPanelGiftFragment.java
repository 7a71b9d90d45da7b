/*
 * Shows red-packet gift items as swipeable pages, one ChatRoomGiftFragment per page, with a row of
 * radio dots marking the current page. The item list comes from the arguments, or from saved
 * state, under "data". Once the lazy view exists, it goes to the presenter. addPage appends one
 * page together with its dot, and notifyPager refreshes the pager and checks the first dot, so
 * pages should be added before notifyPager runs. Because fragments and dots are added in pairs,
 * page n always matches dot child n. Tapping the empty area posts OperaPanelEvent(1) on the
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

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.ChatRoomPanelAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomPane_GiftPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomPanel_GiftView;
import com.torsarex.xiaoErduo.user.message.OperaPanelEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomPanelGiftFragment extends MvpFragment<ChatroomPane_GiftPresenter> implements ChatroomPanel_GiftView.View {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.dotRadiogroup)
    RadioGroup dotRadiogroup;
    ChatRoomPanelAdapter adapter;
    List<Fragment> fragments = new ArrayList<>();
    List<ChatRoomGiftBean.RedpacketBean> mDatas;

    @Override
    public int applyContent() {
        return R.layout.chatroom_panel_look_fragment;
    }

    @Override
    public ChatroomPane_GiftPresenter createPresenter() {
        return new ChatroomPane_GiftPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh create the list is read from getArguments(); after recreation it is read from
        // the bundle written in onSaveInstanceState. The bundle is used without a null check, so
        // arguments must be set before the first create.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        mDatas = (List<ChatRoomGiftBean.RedpacketBean>) bundle.getSerializable("data");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same "data" key is read back in onCreate. The cast needs the list's runtime class to
        // be Serializable, as ArrayList is.
        outState.putSerializable("data",(Serializable) mDatas);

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
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The adapter gets the same fragments list that addPage appends to, and notifyPager asks
        // it to redraw after the appends.
        adapter = new ChatRoomPanelAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getChildAt returns null when position has no matching dot, and the check then
                // skips the selection.
                RadioButton radioButton = (RadioButton) dotRadiogroup.getChildAt(position);
                if (radioButton != null) {
                    radioButton.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The request goes out only after the adapter is set, so any pages added afterwards have a
        // pager to refresh.
        p.getLook(mDatas);
    }

    @Override
    public void addPage(List<ChatRoomGiftBean.RedpacketBean> bean) {
        // Each page gets one dot. The dots use the selector drawable and have a 10-pixel right
        // margin, since layout margins are in pixels.
        RadioButton radioButton = new RadioButton(mContext);
        radioButton.setBackground(null);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setButtonDrawable(R.drawable.chatroom_dot_slt);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = 10;
        dotRadiogroup.addView(radioButton, layoutParams);
        ChatRoomGiftFragment fragment = new ChatRoomGiftFragment();
        Bundle bundle = new Bundle();
        // The page's items go to the child under "datas", a different key from this fragment's own
        // "data".
        bundle.putSerializable("datas", (Serializable) bean);
        fragment.setArguments(bundle);
        fragments.add(fragment);

    }

    @Override
    public void notifyPager() {
        adapter.notifyDataSetChanged();
        // Dot 0 is checked only when at least one page exists. Each page added a dot, so child 0
        // is present in that case.
        if (!fragments.isEmpty()) {
            RadioButton radioButton = (RadioButton) dotRadiogroup.getChildAt(0);
            radioButton.setChecked(true);
        }
    }
}
