/*
 * Shows the room's chat history through a child ChatRoomHistoryFragment declared in the layout.
 * When the view is created, it reads the room id and the chat-service room id, then loads history.
 * A NewChatRoomIdEvent on EventBus swaps in new ids and reloads. It registers with EventBus when
 * the view is created and unregisters in onDestroy.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatRoomRecordListPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomRecordListView;
import com.torsarex.xiaoErduo.user.message.EventType;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.NewChatRoomIdEvent;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *聊天记录列表
 */
public class ChatRoomRecordListFragment extends MvpFragment<ChatRoomRecordListPresenter> implements ChatroomRecordListView.View {

  @Override public int applyContent() {
    return R.layout.chatroom_fragment_recordlist;
  }

  @Override
  public ChatRoomRecordListPresenter createPresenter() {
    return new ChatRoomRecordListPresenter(this);
  }

  String chatRoomId;
  String chatRoomEaseId;
  ChatRoomHistoryFragment historyFragment;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Both ids are saved so onCreateViewLazy can restore them, instead of the original arguments,
    // after recreation.
    outState.putString("chatRoomId", chatRoomId);
    outState.putString("chatRoomEaseId",chatRoomEaseId);
  }

  @Override protected void onCreateViewLazy(Bundle savedInstanceState) {
    super.onCreateViewLazy(savedInstanceState);
    // Registration happens here, but unregistration happens in onDestroy, so events can still
    // arrive between view teardown and destruction.
    EventBus.getDefault().register(this);
    // Saved state takes precedence over arguments. If both are null, the next line throws.
    if (savedInstanceState == null)
      savedInstanceState = getArguments();
    chatRoomId = savedInstanceState.getString("chatRoomId");
    chatRoomEaseId = savedInstanceState.getString("chatRoomEaseId");
    // The history fragment comes from the layout by id, and load relies on it being found.
    historyFragment = (ChatRoomHistoryFragment) getChildFragmentManager().findFragmentById(R.id.history);
    load();
  }

  private void load() {
    historyFragment.enableHistory(true);
    // Queries backward (QUERY_OLD) from the current time for at most 20 messages, limited to text
    // and custom types. Results are tagged CHAT_RECORD_MESSAGE.
    historyFragment.loadHisttory(chatRoomEaseId,chatRoomId,System.currentTimeMillis(),20, QueryDirectionEnum.QUERY_OLD,
        new MsgTypeEnum[] {
          MsgTypeEnum.text,MsgTypeEnum.custom},EventType.CHAT_RECORD_MESSAGE);
  }

  @Subscribe
  public void eventReceive(BaseEvent event){
    // Only room-switch events act; other BaseEvent subtypes are ignored.
    if (event instanceof NewChatRoomIdEvent) {
      chatRoomId=((NewChatRoomIdEvent) event).getChatRoomId();
      chatRoomEaseId=((NewChatRoomIdEvent) event).getChatRoomEaseId();
      // The ids are updated even when the child is not yet found; the reload runs only once it is.
      if (historyFragment!=null){
        load();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

}
