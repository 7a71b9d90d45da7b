/*
 * Panel for a three-card divination game inside the chat room. Pressing look draws three
 * type/value pairs, flips the cards to the matching drawables and sends a 1102 custom message.
 * Share draws first if needed and sends the results as a 1103 message, while abandon sends 1104;
 * both pass shrink(2) as the send callback to reset the panel. A stored divinationing flag, set to
 * 0 by initViews and to 1 by either shrink, is checked when a mic-down or cancel-master event for
 * the current user arrives, and abandons the round. The fragment registers with EventBus when its
 * view is lazily created and unregisters in onDestroy.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.DivinationPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.DivinationView;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.CancleMasterEvent;
import com.torsarex.xiaoErduo.user.message.event.DivinationEvent;
import com.torsarex.xiaoErduo.user.message.event.DivinationShrinkEvent;
import com.torsarex.xiaoErduo.user.message.event.DownMicEvent;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DivinationFragment extends MvpFragment<DivinationPresenter> implements DivinationView.View {
    @BindViews({R2.id.iv_divination_card_one, R2.id.iv_divination_card_two, R2.id.iv_divination_card_three})
    List<ImageView> cards;
    @BindView(R2.id.iv_divination_detail_background)
    ImageView ivDivinationDetailBackground;
    @BindView(R2.id.tv_divination_detail_look)
    TextView tvDivinationDetailLook;
    @BindView(R2.id.tv_divination_detail_abandon)
    TextView tvDivinationDetailAbandon;
    @BindView(R2.id.tv_divination_detail_share)
    TextView tvDivinationDetailShare;
    @BindView(R2.id.ib_divination_detail_shrink)
    ImageButton ibDivinationDetailShrink;

    /**
     * Drawn card types, index-aligned with dataValues; together they name the drawables shown on
     * the cards.
     */
    private ArrayList<String> dataTypes;
    private ArrayList<String> dataValues;
    /**
     * Card types, shuffled in place on each draw; Arrays.asList permits this because shuffling
     * keeps the size fixed.
     */
    private final List<String> DIVI_TYPES = Arrays.asList("1", "2", "3", "4");

    @Override
    public int applyContent() {
        return R.layout.activity_divination;
    }

    @Override
    public DivinationPresenter createPresenter() {
        return new DivinationPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        dataTypes = new ArrayList<>();
        dataValues = new ArrayList<>();
        cards.get(0).setImageResource(R.drawable.divination_unknown);
        cards.get(1).setImageResource(R.drawable.divination_unknown);
        cards.get(2).setImageResource(R.drawable.divination_unknown);
        tvDivinationDetailLook.setBackgroundResource(R.drawable.divination_action_enable);
        // Resets the flag to 0 both on first creation and whenever shrink(2) reinitialises the
        // panel.
        SharedPreferenceUtils.getInstance().addConfig("divinationing", 0);
    }

    @OnClick({R2.id.tv_divination_detail_look, R2.id.tv_divination_detail_share,
            R2.id.tv_divination_detail_abandon, R2.id.ib_divination_detail_shrink})
    public void onViewClicked(View view) {
        int viewId = view.getId();

        if (viewId == R.id.tv_divination_detail_look) {
            divination(true);

        } else if (viewId == R.id.tv_divination_detail_share) {
            sharePk();

        } else if (viewId == R.id.tv_divination_detail_abandon) {
            abandon();

        } else if (viewId == R.id.ib_divination_detail_shrink) {
            shrink(1);
        }

    }

    /**
     * 占卜面板收起
     *
     * @param stat 1-正常收起；2-收回
     */
    private void shrink(int stat) {
        SharedPreferenceUtils.getInstance().addConfig("divinationing", 1);
        // stat 2 also clears the drawn cards and turns the images face down for a fresh round;
        // both values post ShowFragmentEvent(-1) and a shrink event carrying stat.
        if (stat == 2) initViews();
        EventBus.getDefault().post(new ShowFragmentEvent(-1));
        EventBus.getDefault().post(new DivinationShrinkEvent(stat));
    }

    /**
     * Public variant: sets the flag and posts a stat-1 shrink event, but posts no
     * ShowFragmentEvent and keeps the drawn cards.
     */
    public void shrink() {
        SharedPreferenceUtils.getInstance().addConfig("divinationing", 1);
        EventBus.getDefault().post(new DivinationShrinkEvent(1));
    }


    /**
     * 点击按钮发起占卜
     */
    private void divination(boolean isShowCard) {
        List<Integer> indexTypes = new ArrayList<>();
        List<Integer> indexValues = new ArrayList<>();
        // The three cards are drawn once per round; a second look or a share keeps them.
        if (dataTypes.size() == 3 && dataValues.size() == 3) {
            return;
        }

        // Shuffling both lists on each draw lets the same index map to different type and value
        // strings in each round.
        Collections.shuffle(ChatRoomMsgConstant.DIVI_NUMBERS);
        Collections.shuffle(DIVI_TYPES);

        for (int i = 0; i < 3; i++) {
            int type;
            int value;
            do {
                // nextInt(501) % 4 gives 0 to 3 and nextInt(6) gives 0 to 5, so DIVI_NUMBERS must
                // hold at least six entries. A candidate is redrawn only if its type index and its
                // value index have each appeared on an earlier card: after (1,3), (1,5) is kept,
                // but after (1,3) and (2,5), (2,3) is redrawn.
                type = new Random().nextInt(501) % 4;
                value = new Random().nextInt(6);
            } while (indexValues.contains(value) && indexTypes.contains(type));
            // Results are appended. Only initViews clears these lists, and a draw is skipped while
            // they hold three, so they never hold more than the shown three.
            dataTypes.add(DIVI_TYPES.get(type));
            dataValues.add(ChatRoomMsgConstant.DIVI_NUMBERS.get(value));
            indexTypes.add(type);
            indexValues.add(value);
        }

        // isShowCard is false when sharing, so cards drawn there are sent without a flip or a 1102
        // message.
        if (dataTypes.size() == 3 && dataValues.size() == 3 && isShowCard) {
            flipCard();
            BaseEvent event = EventUtil.createDivinationEvent(1102, null, null);
            ChatRoomUtil.sendCustomMessage(getContext(), event);

            // Only the background changes; further look clicks return early at the three-card
            // check.
            tvDivinationDetailLook.setBackgroundResource(R.drawable.divination_action_disable);
        }
    }

    private void flipCard() {
        int mViewsCount = cards.size();

        for (int i = 0; i < mViewsCount; i++) {
            ImageView view = cards.get(i);
            // For example, type "2" and value v give the drawable name divination_2_v, resolved
            // when the flip animation ends.
            String name = "divination_" + dataTypes.get(i) + "_" + dataValues.get(i);

            Animator animator = AnimatorInflater.loadAnimator(getContext(), R.animator.anim_in);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Resolved at the end of the flip so the face appears after the animation; the
                    // name must match a drawable in the app package.
                    int id = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
                    view.setImageResource(id);
                }
            });
            animator.setTarget(view);
            animator.start();
        }
    }


    /**
     * 处理收到的事件
     */
    @Subscribe
    public void onReceivedEvent(BaseEvent event) {
        if (event instanceof DownMicEvent || event instanceof CancleMasterEvent) {
            // Compares the event's uid string with the current user's numeric uid converted to
            // text; getUser must return a user here.
            UserInfo userInfo = ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser();
            if (isDivinationing() && event.getUid().equals(String.valueOf(userInfo.getUid()))) {
                abandon();
            }
        }
    }


    /**
     * 当前用户是否发起占卜
     *
     * @return true-发起；false-未发起
     */
    private boolean isDivinationing() {
        // The stored value is cast to int, so the flag must always be saved as an integer.
        return (int) SharedPreferenceUtils.getInstance().getConfig("divinationing", 0) == 1;
    }


    /**
     * 挑战对方
     */
    private void sharePk() {
        // A share after look reuses the cards already shown; otherwise a hidden draw fills them
        // first.
        if (dataTypes.size() != 3 || dataValues.size() != 3) {
            divination(false);
        }

        DivinationEvent event = (DivinationEvent) EventUtil.createDivinationEvent(1103, dataTypes, dataValues);
        // shrink(2) is passed as the send callback, which clears the cards for the next round.
        ChatRoomUtil.sendCustomMessage(getContext(), event, () -> shrink(2));
    }

    /**
     * 放弃占卜
     */
    private void abandon() {
        DivinationEvent event = (DivinationEvent) EventUtil.createDivinationEvent(1104, null, null);
        // Same reset callback as sharing; no cards are attached to the abandon message.
        ChatRoomUtil.sendCustomMessage(getContext(), event, () -> shrink(2));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
    }
}
