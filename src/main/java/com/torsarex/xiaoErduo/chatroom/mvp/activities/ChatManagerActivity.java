/*
 * Hosts a two-tab screen for managing a chatroom, with a member-management page and a
 * chatroom-management page. Each page is a fragment that receives the launching intent's extras.
 * onCreate reads "from" and then calls create, which injects the routed extras, builds both
 * fragments and attaches them to the indicator and pager through an adapter that takes its tab
 * titles from titles. The tab whose index equals from opens first. The type field decides what the
 * back key does.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomManagerFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.MemberManagerFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatRoomManagerPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatManagerView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/chatroom/manager")
public class ChatManagerActivity extends MvpActivity<ChatRoomManagerPresenter> implements ChatManagerView.View {
    @BindView(R2.id.backBtn)
    ImageButton backBtn;

    /**
     * Starts at 1, and injection keeps that value when no "type" extra is sent, so plain back
     * navigation is the default.
     */
    @Autowired(name = "type")
    public int type = 1;

    @Autowired(name = "chatroom_id")
    public int chatRoomId;

    @Autowired(name = "easemob_chatroom_id")
    public String chatRoomEaseId;
    @BindView(R2.id.indicator)
    FixedIndicatorView indicator;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    IndicatorViewPager indicatorViewPager;
    LayoutInflater inflater;
    /**
     * from is used directly as the initial tab index, so FROM_CHATROOM (0) opens the member tab
     * and FROM_MINE (1) opens the chatroom tab.
     */
    public static final int FROM_CHATROOM = 0;
    public static final int FROM_MINE = 1;
    int from;

    /**
     * titles and fragments must keep the same order and size, because getCount uses titles.length
     * while getFragmentForPage indexes fragments.
     */
    String[] titles = new String[]{"成员管理", "聊天室管理"};
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int applyContent() {
        return R.layout.chatroom_layout_chatroommanager;
    }

    @Override
    public ChatRoomManagerPresenter createPresenter() {
        return new ChatRoomManagerPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getIntExtra("from", 0);
        create();
    }

    /**
     * Launches this activity with the given bundle as its extras; those keys are what injection
     * and both fragments later read.
     */
    public static void gotoChatRoomManagerActivity(Context context, Bundle bundle) {
        Intent in = new Intent(context, ChatManagerActivity.class);
        in.putExtras(bundle);
        context.startActivity(in);
    }


    @OnClick(R2.id.backBtn)
    public void onClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // With type 1 the back key simply closes this screen. Any other type opens the
        // /chatroom/main route for this room, passing the id as a string, and then finishes this
        // screen.
        if (type == 1) {
            super.onBackPressed();
        } else {
            ARouter.getInstance().build("/chatroom/main")
                    .withString("chatRoomId", String.valueOf(chatRoomId))
                    .withString("chatRoomEaseId", chatRoomEaseId)
                    .navigation();
            finish();
        }
    }

    @Override
    public void create() {
        // Injection runs here, after super.onCreate, so type, chatRoomId and chatRoomEaseId hold
        // their field defaults until create runs.
        ARouter.getInstance().inject(this);

        MemberManagerFragment managerFragment = new MemberManagerFragment();
        // Both fragments get the same extras bundle as their arguments.
        managerFragment.setArguments(getIntent().getExtras());
        fragments.add(managerFragment);

        ChatRoomManagerFragment chatRoomManagerFragment = new ChatRoomManagerFragment();
        chatRoomManagerFragment.setArguments(getIntent().getExtras());
        fragments.add(chatRoomManagerFragment);

        //获取LayoutInflater xml文件解析
        inflater = getLayoutInflater();
        //绑定IndicatorViewPager与fixdIndicatorView
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        //设置viewpager的页面预加载的个数
        indicatorViewPager.setPageOffscreenLimit(2);

        //滚动线的颜色和高度设置
        TextWidthColorBar scrollBar = new TextWidthColorBar(mContext, indicator, getResources().getColor(R.color.reds), 5);
        //将滚动线添加到角标
        indicatorViewPager.setIndicatorScrollBar(scrollBar);

        //适配器绑定
        IndicatorViewPager.IndicatorFragmentPagerAdapter indicatorFragmentPagerAdapter = new IndicatorViewPager.IndicatorFragmentPagerAdapter(getSupportFragmentManager()) {

            /**第一个参数：角标标题的位置
             * 第二个参数：可复用的view
             * 第三个参数：父容器viewGroup
             * */
            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {

                //创建TextView获取自定义的TextView
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.chatroom_item_nav_chatroommanager, container, false);
                //设置TextView文字大小
                textView.setTextSize(22);
                //设置角标文字
                textView.setText(titles[position]);
                return textView;
            }

            //每页对应的Fragment
            @Override
            public Fragment getFragmentForPage(int position) {
                return fragments.get(position);
            }


            //角标的总个数
            @Override
            public int getCount() {
                return titles.length;
            }
        };

        indicatorViewPager.setAdapter(indicatorFragmentPagerAdapter);
        indicatorViewPager.setCurrentItem(from, true);
        // Posted so it runs after layout, when the indicator's measured width is known; the
        // indicator is then widened by 25 dp beyond that width.
        indicator.post(() -> {
            int tvIndicatorWidth = indicator.getMeasuredWidth();
            ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
            layoutParams.width = tvIndicatorWidth + DensityUtils.dp2px(mContext, 25);
            indicator.setLayoutParams(layoutParams);
        });

    }
}
