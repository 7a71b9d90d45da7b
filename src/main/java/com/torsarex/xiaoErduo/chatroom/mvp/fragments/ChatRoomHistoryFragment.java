/*
 * Shows one chat room's messages in a RecyclerView backed by mDatas, where index 0 is the oldest
 * message and the end is the newest. loadHisttory stores the query parameters and requests a first
 * batch, pulling down (once enableHistory(true) is called) requests 20 older messages, and
 * notifyList merges each batch by clearing, prepending or appending. Live messages arrive over
 * EventBus, are filtered and appended. When the user is not at the bottom, tvNewTag appears and
 * its tag holds the index of the first unseen message, which the scroll listener moves forward and
 * clears at the bottom. The fragment is registered on EventBus from onCreate until onDestroy.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.Animation_HideBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomIntroBean;
import com.torsarex.xiaoErduo.chatroom.beans.WelcomeHideBean;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.ChatRoomHistoryAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomHistoryPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomHistoryView;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.NewChatRoomMsgEevent;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.LockPublicEvent;
import com.torsarex.xiaoErduo.user.message.event.MemberJoinEvent;
import com.torsarex.xiaoErduo.user.message.event.ScrollToBottomEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomHistoryFragment extends MvpFragment<ChatroomHistoryPresenter> implements ChatroomHistoryView.View {

    @BindView(R2.id.chatRecycler)
    RecyclerView chatRecycler;
    @BindView(R2.id.refresh_history_refresh)
    SmartRefreshLayout refreshLayout;
    ChatRoomHistoryAdapter adapter;
    /**
     * The adapter is given this same list, so every change to it must be followed by an adapter
     * notify call.
     */
    List<ChatRoomMessage> mDatas = new ArrayList<>();
    @BindView(R2.id.tv_history_new_tag)
    TextView tvNewTag;
    /**
     * The fields from chatRoomEaseId to filters hold the last query from loadHisttory; pull-down
     * paging and updateMemberExt reuse them.
     */
    String chatroomId = "0";
    String chatRoomEaseId;
    long startTime;
    int limit;
    QueryDirectionEnum direction;
    MsgTypeEnum[] msgTypeEnums;
    List<Integer> filters;
    /**
     * Set by getIntro; showPublicMessage inserts it as a message at index 1 when it is not blank.
     */
    private String mIntro;

    @Override
    public int applyContent() {
        return R.layout.chatroom_panel_chathistory;
    }

    @Override
    public ChatroomHistoryPresenter createPresenter() {
        return new ChatroomHistoryPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Both stay off until enableHistory(true), so by default the list only shows loaded and
        // live messages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        //请求更多记录
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // With no messages there is no oldest time to page back from; finishRefresh stops the
            // header, which would otherwise keep spinning.
            if (mDatas == null || mDatas.isEmpty()) {
                refreshLayout.finishRefresh();
                return;
            }
            // The oldest message's time is where the next page starts; init false and isNew false
            // with refresh enabled make notifyList put the page in front.
            long beginTime = mDatas.get(0).getTime();
            p.getHistory(chatRoomEaseId, beginTime, 20, direction, msgTypeEnums, filters, false, false);
        });
        tvNewTag.setOnClickListener(view -> {
            if (mDatas == null || mDatas.isEmpty()) {
                return;
            }
            // No tag means no unseen-message marker, so the button jumps to the last item; a tag
            // means jump to the first unseen message and hide the button.
            Object tag = tvNewTag.getTag();
            if (tag == null) {
                chatRecycler.scrollToPosition(mDatas.size() - 1);
            } else {
                try {
                    int position = Integer.parseInt(tag.toString());
                    chatRecycler.scrollToPosition(position);
                    tvNewTag.setVisibility(View.GONE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        chatRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //这里判断屏幕是否处于空闲状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Idle at the bottom means everything has been seen, so the marker is cleared
                    // and the next batch of unseen messages sets a new one.
                    if (!chatRecycler.canScrollVertically(1)) {//滚动到底部
                        tvNewTag.setVisibility(View.GONE);
                        tvNewTag.setTag(null);
                    } else {
                        //如果没有设定标记停止更新
                        Object tag = tvNewTag.getTag();
                        if (tag == null) {
                            return;
                        }
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        //取最后一个可见Item的位置，大于tag标记就更新标记
                        if (layoutManager instanceof LinearLayoutManager) {
                            // Moves the marker past what the user has already scrolled through,
                            // e.g. tag 40 and last visible item 45 sets the tag to 45, so a tap
                            // jumps to 45.
                            int position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                            try {
                                if (position > Integer.parseInt(tag.toString())) {
                                    tvNewTag.setTag(position);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
        chatRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChatRoomHistoryAdapter(mContext, mDatas);
        chatRecycler.setAdapter(adapter);
    }

    /**
     * Must run after onCreateViewLazy because refreshLayout is read here; init true and isNew true
     * make notifyList clear the list and then append the batch.
     */
    public void loadHisttory(String chatRoomEaseId, String chatRoomId, long startTime, int limit, QueryDirectionEnum direction, MsgTypeEnum[] msgTypeEnums, List<Integer> filters) {
        if (this.adapter != null) {
            this.adapter.setChatroomId(chatRoomId);
        }
        this.chatRoomEaseId = chatRoomEaseId;
        this.chatroomId = chatRoomId;
        this.startTime = startTime;
        this.limit = limit;
        this.direction = direction;
        this.msgTypeEnums = msgTypeEnums;
        this.filters = filters;
        boolean enableRefresh = refreshLayout.isEnableRefresh();
        boolean listIsEmpty = mDatas == null ? true : mDatas.isEmpty();
        // E.g. limit 50: with refresh enabled and an empty list 50 messages are requested; in any
        // other case 20 are.
        int count = enableRefresh && listIsEmpty ? limit : 20;//开启了拉取更多且列表为空时按limit加载，否则加载20条
        p.getHistory(chatRoomEaseId, startTime, count, direction, msgTypeEnums, filters, true, true);
    }

    public void updateMemberExt() {
        // Runs the stored query again from startTime, asking for as many messages as are shown
        // now, and init true replaces the list with the result.
        p.getHistory(chatRoomEaseId, startTime, mDatas.size(), direction, msgTypeEnums, filters, true, false);
    }

    public void clearHistory() {
        mDatas.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * The labels are class-level fields of ClassicsHeader, so they are shared by every header;
     * disabling does not restore the old text.
     */
    public void enableHistory(boolean enabled) {
        if (enabled) {
            ClassicsHeader.REFRESH_HEADER_PULLING = "下拉加载更多";
            ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在加载...";
            ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即加载";
            ClassicsHeader.REFRESH_HEADER_FINISH = "加载完成";
            ClassicsHeader.REFRESH_HEADER_FAILED = "加载失败";
            ClassicsHeader.REFRESH_HEADER_UPDATE = "上次加载 M-d HH:mm";
        }
        refreshLayout.setEnableRefresh(enabled);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onRecivedNewMessage(NewChatRoomMsgEevent msg) {
        // A batch holding a LockPublicEvent wipes the list first; the whole batch, including that
        // message, is then filtered and appended.
        List<ChatRoomMessage> list = msg.getMessages();
        if (list != null && !list.isEmpty()) {
            for (ChatRoomMessage m : list) {
                if (EventUtil.parseEvemt(m) instanceof LockPublicEvent) {
                    clearHistory();
                    break;
                }
            }
        }
        notifyItemAdd(list);
    }

    @org.greenrobot.eventbus.Subscribe
    public void otherEvent(BaseEvent event) {
        if (event instanceof MemberJoinEvent) {
            // Only a join by the current user, whose uid is looked up through the ARouter user
            // service, triggers publicMessage.
            if (event.getUid().equals(String.valueOf(((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser().getUid()))) {//自己发的才显示
                p.publicMessage();
            }
        }
        if (event instanceof ScrollToBottomEvent) {
            if (mDatas == null || mDatas.isEmpty()) {
                return;
            }
            chatRecycler.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void showPublicMessage(BaseEvent event) {
        // The event's map becomes the remote extension of an empty custom message, which is
        // inserted before all history at index 0.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(chatRoomEaseId, null);
        message.setRemoteExtension(event.map());
        mDatas.add(0, message);
        adapter.notifyItemInserted(0);
        // The intro goes right after the notice, so the top reads notice, intro, then history.
        if (!StringUtils.isSpace(mIntro)) {
            BaseEvent introEvent = EventUtil.createChatRoomPublicEvent(mIntro);
            ChatRoomMessage introMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(chatRoomEaseId, null);
            introMessage.setRemoteExtension(introEvent.map());
            if (mDatas.size() > 0) {
                mDatas.add(1, introMessage);
                adapter.notifyItemInserted(1);
            }
        }
    }

    @Override
    public void notifyList(List<ChatRoomMessage> list, boolean init, boolean isNew, String order) {
        if (init) {
            mDatas.clear();
        }
        // Taken before the merge, so it becomes the index of the first added message and shows
        // whether anything was added.
        int originalCount = mDatas.size();
        if (refreshLayout.isEnableRefresh() && !isNew) {
            mDatas.addAll(0, list);
            adapter.notifyDataSetChanged();
        } else {
            if (!order.equals("first")) {
                mDatas.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        if (isNew) {
            if (originalCount == mDatas.size()) {//加入到列表里面的消息是空的就不处理
                return;
            }
            //新消息到来，并且当前不在底部，就不自动滚到底部了

            if (!isScrollToBottom(chatRecycler, list.size())) {
                tvNewTag.setVisibility(View.VISIBLE);
                Object tag = tvNewTag.getTag();
                if (tag == null) {//为空打标记
                    // An existing tag is kept, so the marker stays on the oldest unseen message,
                    // e.g. 30 shown messages plus 5 new and no tag set the tag to 30.
                    tvNewTag.setTag(originalCount);
                }
                return;
            }
            //新消息到来，并且当前就在底部，就自动滚到底部
            if (adapter.getItemCount() != 0) {
                chatRecycler.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    /**
     * 判断RecyclerView是否处于底部
     */
    private boolean isScrollToBottom(RecyclerView recyclerView, int num) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int lastVisibileItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            if (lastVisibileItemPosition >= mDatas.size() - num - 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void notifyItemAdd(List<ChatRoomMessage> msg) {
        // Posted to the UI thread because the views are changed; the batch is filtered with the
        // stored types and filters and always appended as new.
        getActivity().runOnUiThread(() -> notifyList(p.filterRecivedMessages(msg, msgTypeEnums, filters), false, true, "other"));
    }

    @Override
    public void notifyExtensio(ChatRoomMessageExtension otherExtension) {

    }

    @Override
    public void showError() {
        // The pull-down header stops on failure and on success alike.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showContent() {
        refreshLayout.finishRefresh();
    }

    @org.greenrobot.eventbus.Subscribe
    public void getIntro(ChatRoomIntroBean introBean) {
        // Any status other than "has" clears the intro to an empty string.
        if (introBean.getmStatus().equals("has")) {
            mIntro = introBean.getIntro();
        } else {
            mIntro = "";
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void getWelcomeHide(WelcomeHideBean hideBean) {
        // pos must be a current index in mDatas; the message's welcome_status becomes "1" and the
        // whole list is redrawn.
        int pos = hideBean.getmPos();
        ChatRoomMessage chatRoomMessage = mDatas.get(pos);
        Map<String, Object> remoteExtension = chatRoomMessage.getRemoteExtension();
        remoteExtension.put("welcome_status", "1");
        chatRoomMessage.setRemoteExtension(remoteExtension);
        adapter.notifyDataSetChanged();
    }

    @org.greenrobot.eventbus.Subscribe
    public void getGiftAnimationHide(Animation_HideBean hideBean) {
        // Same as getWelcomeHide but sets gift_status on the message at pos.
        int pos = hideBean.getmPos();
        ChatRoomMessage chatRoomMessage = mDatas.get(pos);
        Map<String, Object> remoteExtension = chatRoomMessage.getRemoteExtension();
        remoteExtension.put("gift_status", "1");
        chatRoomMessage.setRemoteExtension(remoteExtension);
        adapter.notifyDataSetChanged();
    }
}
