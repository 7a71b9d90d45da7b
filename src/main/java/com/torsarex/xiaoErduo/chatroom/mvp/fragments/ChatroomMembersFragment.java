/*
 * Shows a chat room's member list in a RecyclerView inside a LoadingLayout. When the view is
 * created, init fills the list with 15 empty ChatroomMemberBean entries, attaches the adapter and
 * switches to the content state. Presenter callbacks then switch the LoadingLayout between its
 * loading, error, empty and content states.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatroomMemberBean;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter.ChatroomMemberAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomMembersPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomMembersView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

public class ChatroomMembersFragment extends MvpFragment<ChatroomMembersPresenter> implements ChatroomMembersView.View {


    @BindView(R.id.statusLayout)
    LoadingLayout statusLayout;
    @BindView(R.id.refreshChatroomMembersRefresh)
    SmartRefreshLayout refreshChatroomMembersRefresh;
    @BindView(R.id.rvChatroomMembersList)
    RecyclerView rvChatroomMembersList;
    private ChatroomMemberAdapter memberAdapter;
    /**
     * The same list instance backs the adapter, and showCommiting checks it to decide whether to
     * show loading.
     */
    private ArrayList<ChatroomMemberBean> memberList;

    @Override
    public int applyContent() {
        return R.layout.fragment_chatroom_members;
    }

    @Override
    public ChatroomMembersPresenter createPresenter() {
        return new ChatroomMembersPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        init();
    }



    private void init() {
        memberList = new ArrayList<>();
        // Fills the list with 15 default-constructed beans before any data arrives.
        for(int i  = 0 ; i < 15 ; i++){
            ChatroomMemberBean bean = new ChatroomMemberBean();
            memberList.add(bean);
        }

        memberAdapter = new ChatroomMemberAdapter(mContext,R.layout.item_chatroom_member,memberList);
        memberAdapter.setOnItemClickListener(position -> {
        });

        rvChatroomMembersList.setLayoutManager(new LinearLayoutManager(mContext));
        rvChatroomMembersList.setAdapter(memberAdapter);


        // The content state is shown at once, over the placeholder rows.
        showContent();

    }


    @Override
    public void showCommiting() {
        // Loading is shown only while the list is empty. Because init adds 15 entries, this
        // returns early whenever init has run.
        if(!memberList.isEmpty())
            return;
        statusLayout.showLoading();
    }

    @Override
    public void dissmissCommiting() {

    }

    @Override
    public void showError() {
        statusLayout.showError();
    }

    @Override
    public void showContent() {
        statusLayout.showContent();
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
    }
}
