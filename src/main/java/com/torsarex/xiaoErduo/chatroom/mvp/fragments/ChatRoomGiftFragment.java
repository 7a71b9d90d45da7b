/*
 * Shows one page of chat-room gifts in a five-column grid and keeps its selection in step with
 * other EventBus subscribers. The gift list comes from the datas argument, or from saved state
 * after recreation. It is written back on save, so reduced counts survive recreation. Tapping a
 * gift posts selection events, including UpdateGiftSelectedEvent, which every registered instance,
 * this one included, handles in updateSelected: it selects the matching item or clears its own
 * selection. UpdateGiftNumEvent lowers the count of a matching gift with redpacketId 901 and
 * removes the gift when its count reaches zero.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;
import com.torsarex.xiaoErduo.chatroom.message.SelecteGiftMsg;
import com.torsarex.xiaoErduo.chatroom.message.SelecteGiftMsg1;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.ChatRoomGiftAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomGiftFragmentPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomGiftView;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.UpdateGiftNumEvent;
import com.torsarex.xiaoErduo.user.message.event.UpdateGiftSelectedEvent;

import ezy.ui.layout.LoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatRoomGiftFragment extends MvpFragment<ChatroomGiftFragmentPresenter> implements ChatroomGiftView.View {
    @BindView(R2.id.gridView)
    RecyclerView gridView;
    @BindView(R2.id.loadinglayout)
    LoadingLayout loadinglayout;

    /**
     * This fragment's own copy of the bundle list; onSaveInstanceState writes it back.
     */
    List<ChatRoomGiftBean.RedpacketBean> mDatas;

    ChatRoomGiftAdapter adapter;
    /**
     * Last gift tapped on this page, applied again on resume.
     */
    ChatRoomGiftBean.RedpacketBean alreadySelected;

    @Override
    public int applyContent() {
        return R.layout.chatroom_gift_fragment;
    }

    @Override
    public ChatroomGiftFragmentPresenter createPresenter() {
        return new ChatroomGiftFragmentPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before any adapter exists, so the selection branch of
        // updateSelected checks adapter for null.
        EventBus.getDefault().register(this);
        // Saved state takes precedence over arguments, so after recreation the list reflects
        // counts that changed after creation.
        Bundle bundle = null == savedInstanceState ? getArguments() : savedInstanceState;
        List<ChatRoomGiftBean.RedpacketBean> list = (List<ChatRoomGiftBean.RedpacketBean>) bundle.getSerializable("datas");
        mDatas = new ArrayList<>();
        mDatas.addAll(list);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        adapter = new ChatRoomGiftAdapter(mContext, R.layout.chatroom_gift_item, mDatas);
        gridView.setLayoutManager(new GridLayoutManager(mContext,5));
        gridView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter highlights the tapped position before the events are posted.
                adapter.setSeletedAndNotify(position);

                ChatRoomGiftBean.RedpacketBean gitft = mDatas.get(position);
                EventBus.getDefault().post(new SelecteGiftMsg(gitft));
                EventBus.getDefault().post(new SelecteGiftMsg1(gitft));
                alreadySelected = gitft;
                // This fragment also receives this event in updateSelected. A page holding the
                // gift selects it by id and redpacketId, while a page without it passes -1 to
                // clear its highlight.
                EventBus.getDefault().post(new UpdateGiftSelectedEvent(alreadySelected.getId(), alreadySelected.getRedpacketId()));
            }
        });
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // indexOf returns -1 when the remembered gift has since been removed, the same value
        // updateSelected uses to clear the selection.
        notifySelected(alreadySelected);
        showContent();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("datas", (Serializable) mDatas);
    }

    private void notifySelected(ChatRoomGiftBean.RedpacketBean alreadySelected) {
        if (alreadySelected == null || adapter == null) {
            return;
        }
        int index = mDatas.indexOf(alreadySelected);
        adapter.setSeletedAndNotify(index);
    }

    /**
     * Each state method forwards to the base class and then to the LoadingLayout.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        loadinglayout.showLoading();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        loadinglayout.showEmpty();
    }

    @Override
    public void showError() {
        super.showError();
        loadinglayout.showError();
    }

    @Override
    public void showContent() {
        super.showContent();
        loadinglayout.showContent();
    }


    @Subscribe
    public void updateSelected(BaseEvent event) {
        // Selects the first gift whose id and redpacketId both match. For example, an event (5, 0)
        // selects a bean with id 5 and redpacketId 0, but not one with id 5 and redpacketId 901.
        if (event instanceof UpdateGiftSelectedEvent && adapter != null) {
            UpdateGiftSelectedEvent updateGiftSelectedEvent = (UpdateGiftSelectedEvent) event;
            int _id = updateGiftSelectedEvent.getGiftId();
            int _redpacketId = updateGiftSelectedEvent.getRedpacketId();
            int size = mDatas.size();
            for (int i = 0; i < size; i++) {
                ChatRoomGiftBean.RedpacketBean bean = mDatas.get(i);
                int id = bean.getId();
                int redpacketId = bean.getRedpacketId();

                if (id == _id && _redpacketId == redpacketId) {
                    adapter.setSeletedAndNotify(i);
                    return;
                }
            }
            adapter.setSeletedAndNotify(-1);

        }
//    更新数量
        if (event instanceof UpdateGiftNumEvent) {
            UpdateGiftNumEvent updateGiftNumEvent = (UpdateGiftNumEvent) event;
            int number = updateGiftNumEvent.getNumber();
            int giftId = updateGiftNumEvent.getGiftId();
            for (ChatRoomGiftBean.RedpacketBean bean : mDatas) {
                int id = bean.getId();
                // Only gifts with redpacketId 901 change count. With num 3 and number 1 the count
                // becomes 2. With num 1 and number 1 the result is 0, which removes the gift and
                // posts SelecteGiftMsg1(null).
                if (bean.getRedpacketId() == 901 && giftId == id) {
                    int num = bean.getNum();
                    int current = num - number;
                    if (current <= 0) {
                        mDatas.remove(bean);
                        EventBus.getDefault().post(new SelecteGiftMsg1(null));

                    } else {
                        bean.setNum(current);
                    }
                    adapter.notifyDataSetChanged();
                    // The break is required because the removal above happened during for-each
                    // iteration, and continuing could throw ConcurrentModificationException.
                    break;

                }
            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
