/*
 * Shows a paged list of room users from which one is picked for a mic seat. onCreate reads the
 * room id, role, lock flag and target seat from the launching Intent and asks the presenter for
 * the first page. The presenter's results arrive in showBlacklist, which fills the list shared
 * with the adapter. When updateItem names a chosen user, the seat is either locked first
 * (lockStatus then does the seating) or the user is seated at once, and a custom chat-room message
 * goes out. showUpMickMai hands the seat, uid and name back to the caller and closes the screen.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.nukc.stateview.StateView;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.BlackBean;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.RoomUserlistAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.RoomUserlsitPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.RoomUserListView;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 房间抱麦的用户列表
 */
public class RoomUserListActivity extends MvpActivity<RoomUserlsitPresenter> implements RoomUserListView.View {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.chatroom_rv_blacklist_list)
    RecyclerView chatroomRvBlacklistList;
    @BindView(R2.id.refresh_chatroom_blacklist_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.stateView)
    StateView mStateView;
    @BindView(R2.id.tv_hint)
    TextView tv_hint;
    long chatroomId;
    /**
     * Rows behind the adapter. The same instance is given to the adapter in onCreate, so
     * showBlacklist changes it in place and then notifies.
     */
    private ArrayList<BlackBean.DataBean> blacklistData;
    RoomUserlistAdapter adapter;
    /**
     * 1 means the seat is locked before the user is seated (see updateItem). Any other value seats
     * the user directly.
     */
    private int isLock;
    /**
     * Target seat from the caller, default 0. Values 0 and 99 are handled as "no seat yet"; any
     * other value counts as an existing seat.
     */
    private int dataPosition;
    private int ableNum;
    private int hasnum;


    @Override
    public int applyContent() {
        return R.layout.activity_room_user_list;
    }

    @Override
    public RoomUserlsitPresenter createPresenter() {
        return new RoomUserlsitPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvTitle.setText("抱麦");
        Intent mIntent = getIntent();
        chatroomId = mIntent.getLongExtra("chatRoomId", 0L);
        // The presenter and adapter take this int copy; the seat calls use the long field.
        int chatRoomId = (int) chatroomId;
        int role = mIntent.getIntExtra("role", 0);
        isLock = mIntent.getIntExtra("isLock", 0);
        dataPosition = mIntent.getIntExtra("dataPosition", 0);
        mStateView.setEmptyResource(R.layout.search_manager_layout);
        // Once the empty layout is inflated, tapping its ll_empty area reloads page one.
        mStateView.setOnInflateListener((viewStub, inflated) -> {
            if (viewStub == 0) {
                LinearLayout ll_empty = (LinearLayout) inflated.findViewById(R.id.ll_empty);
                ll_empty.setOnClickListener((v) -> {
                    p.blackList(chatRoomId, "", true);
                });
            }
        });
        blacklistData = new ArrayList<>();
        // Refresh asks for page one with isRefresh true. The spinner is stopped right away, not
        // when the data arrives.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            p.blackList(chatRoomId, "", true);
            refreshLayout.finishRefresh();
        });
        // Load-more passes isRefresh false, so showBlacklist appends instead of clearing.
        refreshLayout.setOnLoadMoreListener((refreshlayout -> {
            p.blackList(chatRoomId, "", false);
            refreshlayout.finishLoadMore();
        }));
        adapter = new RoomUserlistAdapter(this, R.layout.room_user_list_item, blacklistData, chatRoomId, role, p);
        chatroomRvBlacklistList.setLayoutManager(new LinearLayoutManager(this));
        chatroomRvBlacklistList.setAdapter(adapter);
        p.blackList(chatRoomId, "", true);
    }


    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showBlacklist(BlackBean infoBeans, boolean hasNextPage, boolean isRefresh) {
        if (isRefresh) {
            blacklistData.clear();
            if (infoBeans.getData().size() <= 0) {
                mStateView.showEmpty();
            } else {
                tv_hint.setVisibility(View.VISIBLE);
                mStateView.showContent();

            }
        }
        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        UserInfo user = userService.getUser();
        refreshLayout.setEnableLoadMore(!hasNextPage);
        for (int i = 0; i < infoBeans.getData().size(); i++) {
            // Uids are compared as strings, so the logged-in user never appears in the list.
            if (!String.valueOf(user.getUid()).equals(String.valueOf(infoBeans.getData().get(i).getUid()))) {
                blacklistData.add(infoBeans.getData().get(i));
            }
        }
        // The count covers all pages loaded so far. For example, pages of 5 and 3 rows, with self
        // in the first, give "共有7个人".
        int size = blacklistData.size();
        if (size > 0) {
            tv_hint.setText("共有" + size + "个人");
        } else {
            tv_hint.setText("共有0个人");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateItem(int position, int uid, String name) {
        // The locked path sends the lock request with 2 and waits for lockStatus. The other path
        // seats the user now and announces the seating.
        if (isLock == 1) {
            p.lockMickStatus(chatroomId, 2, dataPosition, uid, name);
        } else {
            p.UpMickMai(chatroomId, uid, dataPosition, name);
            if (dataPosition != 0 && dataPosition != 99) {    //代表抱麦的用户已经有了座位信息
                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.baoKickUserEvent(uid + "", name));
            } else {//是否让其优先麦序上麦
                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createBecomeMasterEvent(uid + ""));
            }
        }
    }

    @Override
    public void showUpMickMai(int upPosition, int uid, String name) {
        Logy.e("抱麦 成功通知===》  position==》" + upPosition);
        Intent mIntent = new Intent();
        mIntent.putExtra("dataPosition", upPosition);
        mIntent.putExtra("uid", uid);
        mIntent.putExtra("name", name);
        setResult(-1, mIntent);
        finish();
    }

    @Override
    public void lockStatus(int upPosition, int lockumber, int uid, String name) {
        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createLockMiclEvent());
        p.UpMickMai(chatroomId, uid, dataPosition, name);
        if (dataPosition != 0 && dataPosition != 99) {    //代表抱麦的用户已经有了座位信息
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.baoKickUserEvent(uid + "", name));
        } else {//是否让其优先麦序上麦
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createBecomeMasterEvent(uid + ""));
        }

    }
}
