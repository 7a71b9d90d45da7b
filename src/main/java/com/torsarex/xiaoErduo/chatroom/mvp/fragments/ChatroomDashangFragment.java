/*
 * A gift-sending panel for a chat room. The user picks a recipient from a horizontal list of mic
 * entries, or falls back to a preset uid and nickname. The user then picks a gift, which arrives
 * as a SelecteGiftMsg1 on EventBus, and chooses a quantity; the presenter performs the send. The
 * presenter reports back through notifyMics, refreshMoney and clearSelect. selecteGift, mDatas,
 * the adapter's selected row and amountTv's text together feed the total shown in totalTv.
 * onCreateViewLazy must run before setUidAndNickName, because that method uses the presenter and
 * the child gift fragment.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.AmountBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomMiXuBean;
import com.torsarex.xiaoErduo.chatroom.message.SelecteGiftMsg1;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.AmountAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.ChatRoomMicHorizAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatRoomDashangPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatRoomDashangView;
import com.torsarex.xiaoErduo.chatroom.utils.ToastUtil;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.NewChatRoomIdEvent;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatroomDashangFragment extends MvpFragment<ChatRoomDashangPresenter> implements ChatRoomDashangView.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    ChatRoomMicHorizAdapter adapter;
    @BindView(R.id.amountTv)
    TextView amountTv;

    /**
     * An empty uid means there is no preset recipient. In that case a send needs a selected mic
     * row.
     */
    private String uid = "";
    /**
     * Read from the shared static when the fragment is constructed. It is replaced by the
     * "chatRoomId" argument in onCreateViewLazy and later by NewChatRoomIdEvent.
     */
    private String chatroomId = ChatRoomMsgConstant.currentChatRoomId;
    private String nickName = "";
    @BindView(R.id.totalTv)
    TextView totalTv;
    private ChatRoomPanelLGroupGiftFragment groupgiftFragment;
    @BindView(R.id.yueTv)
    TextView yueTv;
    @BindView(R.id.selectAllBagGiftTv)
    TextView selectAllBagGiftTv;
    /**
     * An extra entry labelled "全部" that is placed first in the amount popup. It is set only when
     * the selected gift's count is above zero.
     */
    private AmountBean firstAmount;
    private String mGiftLogo;
    private int mGiftMic;


    @Override
    public int applyContent() {
        return R.layout.chatroom_activity_dashang;
    }

    @Override
    public ChatRoomDashangPresenter createPresenter() {
        return new ChatRoomDashangPresenter(this);
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        // Because the gift is cleared on pause, after a resume the user must pick a gift again
        // before sending, and updateTotla shows "0" until then.
        selecteGift = null;
    }

    /**
     * Sets a preset recipient, then reloads the mics, the balance and the gift panel. When the
     * mics arrive, notifyMics preselects the row whose uid matches.
     */
    public void setUidAndNickName(long uid, String nickName) {
        this.uid = String.valueOf(uid);
        this.nickName = nickName;
        p.getMics(chatroomId);
        p.getMoney();
        groupgiftFragment.refresh();

    }

    /**
     * The argument stored here is read back in onCreateViewLazy.
     */
    public static ChatroomDashangFragment getInstance(String chatroomId) {
        ChatroomDashangFragment fragment = new ChatroomDashangFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chatRoomId", chatroomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Registers with EventBus here and unregisters in onDestroyView. These two calls must stay
        // paired.
        EventBus.getDefault().register(this);
        // The current user comes from the IUserService found through the router path; the cast
        // fails if that route yields another type.
        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        userInfo = userService.getUser();

        if (getArguments() != null) {
            chatroomId = getArguments().getString("chatRoomId");
        }

        adapter = new ChatRoomMicHorizAdapter(mContext, R.layout.chatroom_mic_horiz_item, mDatas);
        // A tap selects the row and recomputes the total from the current quantity text. parseInt
        // throws NumberFormatException if amountTv does not hold an integer.
        adapter.setOnItemClickListener(position -> {
            adapter.setSelection(position);
            updateTotla(Integer.parseInt(amountTv.getText() + ""));
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
                .HORIZONTAL, false));
        recycler.setAdapter(adapter);
        // groupgift must be a child fragment declared in this layout, since the result is
        // dereferenced straight away.
        groupgiftFragment = (ChatRoomPanelLGroupGiftFragment) getChildFragmentManager()
                .findFragmentById(R.id.groupgift);
        groupgiftFragment.setGiftPageChangedListener(new ChatRoomPanelLGroupGiftFragment
                .OnGiftPageChangedListener() {
            @Override
            public void onGiftPageChanged(boolean isBagPage) {
                // The bulk bag-gift button is visible only while the gift panel shows the bag
                // page.
                selectAllBagGiftTv.setVisibility(isBagPage ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onGetBagGift(ChatRoomGiftBean bean) {
                // Stores the bag contents that the selectAllBagGiftTv send passes to the
                // presenter.
                bagGift = bean.getRedpacket();
            }
        });

    }
    UserInfo userInfo;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setClickable(true);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Mics are refetched on resume only while the list is still empty.
        if (mDatas.isEmpty()) p.getMics(chatroomId);
    }

    @Override
    public void refreshMoney(String diamondCount) {
        yueTv.setText("余额:" + diamondCount);
    }

    @Override
    public void clearSelect() {
        // Shows the success toast and refetches the balance. The selected gift, quantity and
        // recipient stay as they were.
        ToastUtil.showToast(getContext(), "打赏成功");
        p.getMoney();
    }

    @OnClick({R.id.emptylayout, R.id.czTv, R.id.amountTv, R.id.dashangTv, R.id.selectAllBagGiftTv})
    void click(View view) {
        int id = view.getId();
        if (id == R.id.emptylayout) {
            // Posts ShowFragmentEvent(-1, 0L) on EventBus; what that does is left to its
            // subscribers.
            EventBus.getDefault().post(new ShowFragmentEvent(-1, 0L));
        } else if (id == R.id.czTv) {
            // Room ids are taken from ChatRoomOperationPanelFragment's static fields. parseInt
            // throws if chatRoomId is not numeric.
            ARouter.getInstance().build("/app/recharge")
                    .withInt("chatroom_id", Integer.parseInt(ChatRoomOperationPanelFragment.chatRoomId))
                    .withString("easemob_chatroom_id", ChatRoomOperationPanelFragment.chatRoomEaseId)
                    .withString("type", "reward")
                    .navigation();
        } else if (id == R.id.amountTv) {
            showAmountPopWindow();
        } else if (id == R.id.dashangTv) {
            // A selected position of -1 means no mic row is chosen. The send then goes to a
            // ChatRoomMiXuBean built from the preset uid and nickname, and is refused only when
            // uid is also empty.
            int position = adapter.getSelected();
            String gift_num = amountTv.getText().toString();
            if (selecteGift == null) {
                showTip2("请选择礼物");
                return;
            }
            Log.e("TAG", "麦位:" + position + ",礼物ID:" + selecteGift.getId() + ",amount:" + gift_num);
            if (position < 0 && TextUtils.isEmpty(uid)) {
                showTip2("请选择要打赏的人");
                return;
            }
            p.sendGift(ChatRoomOperationPanelFragment.chatRoomId, position == -1 ? new
                    ChatRoomMiXuBean(uid, nickName) : mDatas.get(position), selecteGift, gift_num);
        } else if (id == R.id.selectAllBagGiftTv) {
            int position = adapter.getSelected();
            if (position < 0 && TextUtils.isEmpty(uid)) {
                showTip2("请选择要打赏的人");
                return;
            }
            // Row 0 is the multi-recipient row, as the multiplier in updateTotla shows, so it is
            // rejected for a bag send.
            if (position == 0) {
                showTip2("只能打赏给一个人");
                return;
            }
            p.sendBagGift(ChatRoomOperationPanelFragment.chatRoomId, position == -1 ? new ChatRoomMiXuBean
                    (uid, nickName)
                    : mDatas.get(position), bagGift);
        }
    }

    RelativePopupWindow popupWindow = null;

    /**
     * Builds a new popup on every call. It lists firstAmount when set, followed by 1, 5, 10, 100
     * and 200. For a gift with a count of 7 the entries are 7 ("全部"), 1, 5, 10, 100, 200. Choosing
     * an entry writes it to amountTv, recomputes the total and dismisses the popup.
     */
    public void showAmountPopWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.chatroom_layout_mountpopu, null, false);
        RecyclerView amountRecycler = contentView.findViewById(R.id.amountRecycler);
        amountRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        List<AmountBean> amountBeans = new ArrayList<>();
        if (firstAmount != null) amountBeans.add(firstAmount);
        amountBeans.add(new AmountBean(1, "", false));
        amountBeans.add(new AmountBean(5, "", false));
        amountBeans.add(new AmountBean(10, "", false));
        amountBeans.add(new AmountBean(100, "", false));
        amountBeans.add(new AmountBean(200, "", false));
        AmountAdapter amountAdapter = new AmountAdapter(mContext, R.layout.chatroom_item_layout_pop, amountBeans);
        amountAdapter.setOnItemClickListener(position -> {
            AmountBean item = amountBeans.get(position);
            amountTv.setText(item.getAmount() + "");
            updateTotla(item.getAmount());
            popupWindow.dismiss();
        });
        amountRecycler.setAdapter(amountAdapter);
        // 创建一个PopupWindow
        // 参数1:contentView 指定PopupWindow的内容
        // 参数2:width 指定PopupWindow的width
        // 参数3:height 指定PopupWindow的height
        popupWindow = new RelativePopupWindow(
                contentView, -2, -2);

        // 设置PopupWindow弹出窗体的高
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Setting a background drawable and making the popup touchable outside lets a tap outside
        // it dismiss the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        popupWindow.showOnAnchor(amountTv, 1, 4, false);
    }

    @Subscribe
    public void onRecivedSelecteGiftMsg1(SelecteGiftMsg1 msg) {
        // A new gift always resets the quantity to "1" and recomputes the total, whatever quantity
        // was chosen before.
        selecteGift = msg.getGiftBean();
        if (msg.getGiftBean().getNum() > 0) {
            firstAmount = new AmountBean(msg.getGiftBean().getNum(), "全部", false);
        } else {
            firstAmount = null;
        }
        amountTv.setText("1");
        updateTotla(Integer.parseInt(amountTv.getText() + ""));
    }

    @Subscribe
    public void eventReceive(BaseEvent event) {
        if (event instanceof NewChatRoomIdEvent) {
            String newChatRoomId = ((NewChatRoomIdEvent) event).getChatRoomId();
            // Empty ids and the current id are ignored, so mics are refetched only when the room
            // actually changes.
            if (!TextUtils.isEmpty(newChatRoomId) && !newChatRoomId.equals(chatroomId)) {
                this.chatroomId = newChatRoomId;
                p.getMics(chatroomId);
            }
        }
    }

    @Subscribe
    public void eventRecharge_diamond(String type) {
        // Among String events, only "reward_diamond" refreshes the balance.
        if (type.equals("reward_diamond")) {
            p.getMoney();
        }

    }

    /**
     * The same list instance is handed to the adapter, so notifyMics updates the adapter's data in
     * place.
     */
    List<ChatRoomMiXuBean> mDatas = new ArrayList<>();


    @SuppressLint("SetTextI18n")
    private void updateTotla(int gift_num) {
        if (selecteGift == null) {
            totalTv.setText("0");
            return;
        }
        if (adapter.getSelected() == 0) {
            int itemCount = adapter.getItemCount();
            totalTv.setText(selecteGift.getGift_value() * gift_num * (itemCount - 1) + "");
        } else {
            totalTv.setText(selecteGift.getGift_value() * gift_num + "");
        }
    }


    @Override
    public void notifyMics(List<ChatRoomMiXuBean> data) {
        // A null list leaves the current mics untouched. Otherwise the list is replaced, and the
        // first row whose uid equals the preset uid (ignoring case) and whose position is not -2
        // is selected. If no row matches, the selection is -1.
        if (data == null) return;
        mDatas.clear();
        mDatas.addAll(data);
        int selected = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUid().equalsIgnoreCase(uid + "") && data.get(i).getPosition() != -2) {
                selected = i;
                break;
            }
        }
        adapter.setSelection(selected);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * The current gift. It is set by SelecteGiftMsg1 and cleared in onPauseLazy; while it is null,
     * the dashang send stops with a prompt and the total reads "0".
     */
    ChatRoomGiftBean.RedpacketBean selecteGift;
    /**
     * The bag contents reported by the gift panel through onGetBagGift.
     */
    private List<ChatRoomGiftBean.RedpacketBean> bagGift;
}
