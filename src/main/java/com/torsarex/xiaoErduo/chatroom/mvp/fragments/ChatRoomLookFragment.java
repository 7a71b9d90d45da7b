/*
 * Shows a four-column grid of look items passed in as a serializable list, and handles taps on
 * them. A tap posts a SendGiftEvent when the "from" argument is flashChat. Otherwise it goes to
 * the presenter, but only when a shared preference marks the user as on the mic, and a toast is
 * shown if not. The fragment registers with EventBus in onCreate and unregisters in onDestroy, so
 * it only receives events between those two calls. The mDatas list feeds the adapter, the click
 * handler and saved state alike.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.ChatRoomLookAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomLookFragmentPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomLookView;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.ConfigChangdEvent;
import com.torsarex.xiaoErduo.user.message.event.SendGiftEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatRoomLookFragment extends MvpFragment<ChatroomLookFragmentPresenter> implements ChatroomLookView.View {

    private ChatRoomLookAdapter adapter;
    /**
     * Own copy of the items; the adapter gets this same list, so a click position indexes straight
     * into it.
     */
    private List<ChatRoomLookBean.LookTypeBean> mDatas;
    @BindView(R2.id.look_rc)
    RecyclerView look_rc;

    @Override
    public int applyContent() {
        return R.layout.chatroom_look_fragment;
    }

    @Override
    public ChatroomLookFragmentPresenter createPresenter() {
        return new ChatroomLookFragmentPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Bundle bundle =savedInstanceState==null?getArguments():savedInstanceState;
        // The "datas" entry must be present, or addAll fails; the cast is unchecked and trusts
        // whatever list was stored.
        List<ChatRoomLookBean.LookTypeBean> bean = (List<ChatRoomLookBean.LookTypeBean>) bundle.getSerializable("datas");
        mDatas=new ArrayList<>();
        mDatas.addAll(bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void  eventReceiver(BaseEvent event){
        // Only config-change events whose type is 1 are looked at; every other event is ignored.
        if(event instanceof ConfigChangdEvent){
            ConfigChangdEvent configChangdEvent = (ConfigChangdEvent) event;
            if(configChangdEvent.getType()==1){
                configChangdEvent.getState();
            }
        }
    }

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),4);
        look_rc.setLayoutManager(layoutManager);
        adapter = new ChatRoomLookAdapter(mContext,mDatas);
        look_rc.setAdapter(adapter);
        // The item is looked up from mDatas by position, so the list and the adapter must stay in
        // step.
        adapter.setOnItemClickListener((position)->{
            Bundle arguments=getArguments();
            // Without arguments the "from" check can't run, so the tap does nothing, not even the
            // on-mic path.
            if(arguments==null){
                return;
            }

            ChatRoomLookBean.LookTypeBean  bean=mDatas.get(position);
            String from=arguments.getString("from");
            // Case-insensitive, so "FLASHCHAT" also matches; this path skips both the on-mic check
            // and the presenter.
            if(!TextUtils.isEmpty(from)&&from.equalsIgnoreCase("flashChat")){
                SendGiftEvent sendGiftEvent = new SendGiftEvent(bean.getTitle(), bean.getIcon());
                EventBus.getDefault().post(sendGiftEvent);
            }else {
                //如果自己不在麦上
                boolean isUpMic = (boolean) SharedPreferenceUtils.getInstance().getConfig("isUpMic",false);
                // "isUpMic" defaults to false when unset, so a user never marked as on the mic is
                // always blocked here.
                if(!isUpMic){
                    //如果是游戏类表情不允许发送
                    int type = bean.getType();
                    // These seven type codes get the game message and any other code gets the
                    // animated-emoji message; for example type 1095 gives the game toast and type
                    // 1094 the other.
                    if(type == 1097||type == 1100||type == 1096||type == 1095||type == 1093||type == 1098||type == 1092){
                        Toast.makeText(mContext, "游戏只有麦上用户才能玩", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(mContext, "动态表情只有麦上用户才能发送", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // Reached only outside flashChat and with the user on the mic.
                p.sendGift(bean);
            }
        });

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast holds because mDatas is always the ArrayList created in onCreate.
        outState.putSerializable("datas", (Serializable) mDatas);
    }
}
