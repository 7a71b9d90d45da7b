/*
 * Hosts two child fragments, the mic list and the chat messages, and passes the room's two ids to
 * them when its view is created and again when a NewChatRoomIdEvent arrives. The ids come from the
 * arguments on first creation and are saved to the instance state so they survive being recreated.
 * It also listens for Mic_CoordinateBean and flies a gift image from ivAnimation to the given
 * screen point along a curve, removing the image at the end. EventBus registration lasts from
 * onCreate to onDestroy.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.Mic_CoordinateBean;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatRoomHostPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomHostView;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.NewChatRoomIdEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @文件描述：聊天室内部 坐麦用户+聊天室消息Fragment
 */
public class ChatRoomHostFragment extends MvpFragment<ChatRoomHostPresenter> implements ChatroomHostView.View {

    String chatRoomId;
    String chatRoomEaseId;
    MicksFragment micksFragment;
    ChatRoomChatMsgFragment chatfragment;
    @BindView(R2.id.iv_animation)
    ImageView ivAnimation;
    @BindView(R2.id.rl_chatRoom_gift)
    RelativeLayout mRl_chatRoom_gift;

    /**
     * Reused on every frame as the buffer that getPosTan writes the current x and y into.
     */
    private float[] mCurrentPosition = new float[2];

    @Override
    public int applyContent() {
        return R.layout.chatroom_fragment_host;
    }

    @Override
    public ChatRoomHostPresenter createPresenter() {
        return new ChatRoomHostPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The saved state exists only after a recreation; on first creation the ids come from the
        // fragment arguments.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        chatRoomId = savedInstanceState.getString("chatRoomId");
        chatRoomEaseId = savedInstanceState.getString("chatRoomEaseId");
        // Both children are looked up by id in the content layout and used right away, so the
        // layout must declare them.
        micksFragment = (MicksFragment) getChildFragmentManager().findFragmentById(R.id.miclist1);
        micksFragment.setChatRoomId(chatRoomId);
        chatfragment = (ChatRoomChatMsgFragment) getChildFragmentManager().findFragmentById(R.id.chat);
        chatfragment.enterChatRoom(chatRoomEaseId, chatRoomId);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("chatRoomId", chatRoomId);
        outState.putString("chatRoomEaseId", chatRoomEaseId);
    }

    @org.greenrobot.eventbus.Subscribe
    public void eventReceive(BaseEvent event){
        //接受新的id更新
        if (event instanceof NewChatRoomIdEvent) {
            NewChatRoomIdEvent event1 = (NewChatRoomIdEvent) event;
            this.chatRoomId = event1.getChatRoomId();
            this.chatRoomEaseId = event1.getChatRoomEaseId();
            // Registration happens in onCreate, so this event can arrive before onCreateViewLazy
            // has found the children.
            if (micksFragment != null) {
                micksFragment.setChatRoomId(this.chatRoomId);
            }
            if (chatfragment != null) {
                chatfragment.enterChatRoom(this.chatRoomEaseId, this.chatRoomId);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void eventGiftAnimation(Mic_CoordinateBean cb){
        ImageView goods = new ImageView(mContext);
        Glide.with(mContext).load(cb.getmGiftLogo()).into(goods);
        // A new 100 by 100 pixel image is added for each gift event, so several gifts can fly at
        // once.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(100, 100);
        mRl_chatRoom_gift.addView(goods, params1);
        final int[] root = new int[2];
        mRl_chatRoom_gift.getLocationOnScreen(root);
        int[] iv_giftlocation = new int[2];
        ivAnimation.getLocationOnScreen(iv_giftlocation);
        // Screen coordinates minus the container's origin give container-local ones, e.g.
        // container at (0, 200), ivAnimation at (500, 1600) and target (300, 400) give start (500,
        // 1400) and end (370, 200), shifted 70 pixels right.
        float startx = iv_giftlocation[0] - root[0];
        float starty = iv_giftlocation[1] - root[1];
        float endx = cb.getmX() - root[0] + 70;
        float endy = cb.getmY() - root[1];
        Path path = new Path();
        path.moveTo(startx, starty);
        // The control point is at the middle x but the start y, so the curve leaves the start
        // horizontally before bending to the target.
        path.quadTo((startx + endx) / 2, starty, endx, endy);
        final PathMeasure mPathMeasure = new PathMeasure(path, false);
        //mPathMeasure.getLength()整个路径对象的长度
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        //设置动画执行的周期
        valueAnimator.setDuration(1500);
        //匀速插入
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取周期改变来的值
                float value = (Float) animation.getAnimatedValue();
                /**
                 * 获取指定长度的位置坐标值
                 * 第一个参数 ：
                 *          是你总动画的长度, 如果你想要当前的长度动画的一半进度也就是 length*0.5
                 * 第二个参数 ：
                 *         获取当前坐标点  x y 值
                 * 第三个参数 ：
                 *          获取当前点tan值,完成斜率旋转
                 */
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                //imageView 坐标随着 value 动态改变
                goods.setTranslationX(mCurrentPosition[0]);
                // With no layout rules the image sits at the container's top left, so a
                // translation equal to the local point places it there.
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        //开始动画
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the image at the end stops finished gift images from piling up in the
                // container.
                mRl_chatRoom_gift.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
