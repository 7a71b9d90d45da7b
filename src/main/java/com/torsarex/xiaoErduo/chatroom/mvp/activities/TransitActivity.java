/*
 * Pass-through screen behind the "/chatroom/transit" route. onCreate lets ARouter fill type,
 * userUid, title and url from the intent. The first onResume marks isBack and, for type 1, opens a
 * one-to-one chat with userUid through NimUIKit. The next resume, once the user returns, opens the
 * chat room main route and finishes.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.netease.nim.uikit.api.NimUIKit;

@Route(path = "/chatroom/transit")
public class TransitActivity extends AppCompatActivity {
    @Autowired(name = "type")
    public int type;
    @Autowired(name = "userUid")
    public String userUid;
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "url")
    public String url;
    /**
     * False until the first onResume, so that resume opens the chat and only a later one leaves
     * the screen.
     */
    private boolean isBack = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transit);
        // Must run before onResume reads type and userUid, otherwise they keep their defaults.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isBack) {
            ARouter.getInstance().build("/chatroom/main")
                    .withString("chatRoomId", ChatRoomMsgConstant.currentChatRoomId)
                    .withString("chatRoomEaseId", ChatRoomMsgConstant.currentChatRoomEaseId)
                    .navigation();
            finish();
        } else {
            isBack = true;
            // For any type but 1 nothing is opened, so the screen stays until it is resumed again.
            if (type == 1) {
                //需要跳转用户页面（IM聊天页面）
                NimUIKit.startP2PSession(this, userUid);
            }
        }
    }
    public int getSpInt(String key) {
        // Reads the "setSpInt" preferences file, returning 0 when the key is absent.
        SharedPreferences preferences = getSharedPreferences("setSpInt", Context.MODE_PRIVATE);
        return preferences.getInt(key, 0);
    }
}
