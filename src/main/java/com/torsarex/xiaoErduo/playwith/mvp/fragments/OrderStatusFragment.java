/*
 * Shows the progress of one order chat session and the actions available on it. The presenter is
 * asked for progress on each resume, on retry, after each successful action and when certain
 * peer-to-peer IM messages arrive. It answers through notifyLayout, which fills the status steps,
 * title, price and count and clears the action row, and through addOpbtns, which appends one
 * button per action. A checkbox collapses or expands the panel with a vertical slide.
 */
package com.torsarex.xiaoErduo.playwith.mvp.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.R2;
import com.torsarex.xiaoErduo.playwith.beans.ChatOrderWidthData;
import com.torsarex.xiaoErduo.playwith.mvp.presenter.OrderStatusPresenter;
import com.torsarex.xiaoErduo.playwith.mvp.view.OrderStatusView;
import com.torsarex.xiaoErduo.playwith.weight.statusView.StatusView;
import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

@Route(path = "/play/orderstatus")
public class OrderStatusFragment extends MvpFragment<OrderStatusPresenter> implements OrderStatusView.View {
    @BindView(R2.id.loadinglayout)
    LoadingLayout loadinglayout;
    @BindView(R2.id.statusView)
    StatusView statusView;
    @BindView(R2.id.projectTv)
    TextView projectTv;
    @BindView(R2.id.projectPriceTv)
    TextView projectPriceTv;
    @BindView(R2.id.projectNumTv)
    TextView projectNumTv;
    @BindView(R2.id.oplayout)
    LinearLayout oplayout;
    @BindView(R2.id.checkbox)
    CheckBox checkbox;
    @BindView(R2.id.rootLayout)
    LinearLayout rootLayout;

    /**
     * Session whose progress is shown; it is read in onCreateViewLazy and written back in
     * onSaveInstanceState.
     */
    String sessionId;

    @Override
    public int applyContent() {
        return R.layout.play_fragment_orderstatus;
    }

    @Override
    public OrderStatusPresenter createPresenter() {
        return new OrderStatusPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        loadinglayout.setRetryListener(v -> p.getProgress(sessionId));
        // Unchecked means open: unchecking plays the expand animation, and checking plays the
        // collapse.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> startAnim(!isChecked));
        // Saved state wins over the arguments, so a recreated fragment reuses the id it saved.
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getArguments();
        }
        sessionId = bundle.getString("sessionId");
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        p.getProgress(sessionId);
    }

    /**
     * @param isOpen true 张开，false收起
     */
    public void startAnim(boolean isOpen) {
        //改方法需要在布局完成后，再调用方才有效
        rootLayout.post(new Runnable() {
            @Override
            public void run() {

                // The slide distance is the panel height less 30dp, so collapsing leaves a 30dp
                // strip in view. Example: a 300px panel at 2x density gives 300 - 60 = 240px, and
                // the panel moves between translationY 0 and -240.
                int visiableHeight = rootLayout.getMeasuredHeight() - DensityUtils.dp2px(mContext, 30);
                // Opening runs from -distance to 0 and closing from 0 to -distance; the start
                // value is set explicitly rather than read from the view.
                ObjectAnimator animator = ObjectAnimator.ofFloat(rootLayout, "translationY", isOpen ? -visiableHeight : 0.0F, isOpen ? 0.0F : -visiableHeight);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The checkbox is locked while the slide runs, so a second toggle cannot
                        // start an overlapping animation.
                        checkbox.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        checkbox.setEnabled(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                animator.start();
            }
        });

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the session id so that onCreateViewLazy can read it back when the fragment is
        // recreated.
        outState.putString("sessionId", sessionId);
    }

    @Override
    public void addOpbtns(String statusName, View.OnClickListener listener) {
        // Builds one action button and appends it to the action row; nothing here removes earlier
        // buttons, so only notifyLayout's removeAllViews clears the row.
        TextView button = new TextView(mContext);
        button.setPadding(DensityUtils.dp2px(mContext, 20), DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 20), DensityUtils.dp2px(mContext, 10));
        button.setText(statusName);
        button.setTextSize(10);
        button.setGravity(Gravity.CENTER);
        button.setMinEms(2);
        button.setTextColor(getResources().getColor(R.color.play_orderstatus_text));
        button.setBackgroundResource(R.drawable.play_orderstatus_btn_selector);
        button.setOnClickListener(listener);
        button.measure(0, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(mContext, 25));
        params.leftMargin = DensityUtils.dp2px(mContext, 5);
        // Width is the natural measured width plus 30dp; height is fixed at 25dp with a 5dp gap on
        // the left. Example: a 90px measured width at 2x density becomes 150px.
        params.width = button.getMeasuredWidth() + DensityUtils.dp2px(mContext, 30);
        oplayout.addView(button, params);
    }

    @Override
    public void notifyLayout(List<String> list, int currentpostion, ChatOrderWidthData orderWidthData) {
        statusView.setDatas(list, currentpostion);
        // Unchecking fires the checkbox listener, and so the expand animation, only when the box
        // was checked; if it is already unchecked, nothing plays.
        checkbox.setChecked(false);
        projectTv.setText(orderWidthData.getGames_title());
        String units = orderWidthData.getUnits();
        String value = getString(R.string.orderPrice, orderWidthData.getPrice(), units);
        SpannableString spannableString = new SpannableString(value);
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(8, true);
        // The smaller 8dp size covers the last units.length() characters, which assumes the
        // formatted price ends with the units. Example: value "30.00/hr" with units "/hr" spans
        // characters 5 to 8.
        spannableString.setSpan(absoluteSizeSpan1, value.length() - units.length(), value.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        projectPriceTv.setText(spannableString);
        projectNumTv.setText(getString(R.string.orderNumber, orderWidthData.getNums()));
        oplayout.removeAllViews();
    }

    @Override
    public void acceptComplete() {
        // Each successful action reloads the session's progress, so the status steps and buttons
        // show the new state.
        p.getProgress(sessionId);
    }

    @Override
    public void bossCancelSuccess() {
        p.getProgress(sessionId);
    }

    @Override
    public void finishSuccess(int orderId) {
        // Opens the evaluation web page through the web view route, with the order id as a query
        // parameter.
        String h5Url = "https://h5.orders.example//main/orderevaluate/index.html?type=android&orderId=" + orderId;
        ARouter.getInstance().build("/user/x5webactivity").withString("url", h5Url).navigation();
    }

    @Override
    public void toEvaluation(int orderNo, int from) {
        // Opens the same page as finishSuccess, keyed by orderNo; the from argument does not
        // change the URL.
        String h5Url = "https://h5.orders.example//main/orderevaluate/index.html?type=android&orderId=" + orderNo;
        ARouter.getInstance().build("/user/x5webactivity").withString("url", h5Url).navigation();
    }

    @Override
    public void cancelOrder(int id) {
        String h5Url = "https://h5.orders.example//main/ordercancel/index.html?type=android&h5=true&orderId=" + id;
        ARouter.getInstance().build("/user/x5webactivity").withString("url", h5Url).navigation();
    }

    @Override
    public void cancelShensuSuccess() {
        p.getProgress(sessionId);
    }

    @Override
    public void complaints(int id) {
        String h5Url = "https://h5.orders.example//main/orderproblem/index.html?type=android&orderId=" + id;
        ARouter.getInstance().build("/user/x5webactivity").withString("url", h5Url).navigation();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        loadinglayout.showLoading();
    }

    @Override
    public void showEmpty() {
        // The null check skips calls that arrive after the views are unbound.
        if (null == loadinglayout) return;
        super.showEmpty();
        loadinglayout.showEmpty();
        // Unlike the error and content states, the empty state hides the loading layout
        // altogether.
        loadinglayout.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        if (null == loadinglayout) return;
        super.showError();
        loadinglayout.showError();
        loadinglayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        super.showContent();
        if (null == loadinglayout) return;
        loadinglayout.showContent();
        loadinglayout.setVisibility(View.VISIBLE);
    }

    /**
     * Receives incoming IM message batches while registered. Messages from any peer-to-peer
     * session, not only this one, can trigger a reload.
     */
    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            Log.e("testmsg", "收到消息");
            if (messages == null || messages.isEmpty()) {
                return;
            }

            for (IMMessage msg : messages) {
                if (msg == null) {
                    continue;
                }
                if (msg.getSessionType() == SessionTypeEnum.P2P) {
                    int type = Util.getExtra(msg, "type", 0);
                    // order state message types that require a refresh
                    if (type == 301
                            || type == 305
                            || type == 302
                            || type == 313) {
                        // One reload is requested per matching message, so a batch with several
                        // matches requests several.
                        p.getProgress(sessionId);
                    }
                }

            }
        }
    };

    private void registerObservers(boolean register) {
        // The flag selects registering (true) or removing (false) the same observer instance, so
        // both calls must pass this field.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerObservers(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerObservers(false);
    }
}
