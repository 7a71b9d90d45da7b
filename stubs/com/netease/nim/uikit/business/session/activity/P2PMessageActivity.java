// Stand-in for the NetEase IM UIKit's P2P chat screen opened by NimUIKit.startP2PSession: the conversation with one
// account, live incoming messages and a text box to send, with the app's order panel ("/play/orderstatus") for that
// account on top; its views are built in code.
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class P2PMessageActivity extends AppCompatActivity {
    public static final String EXTRA_ACCOUNT = "account";
    /** The order panel's container; a fixed id, so the panel is restored into it when the screen is made again. */
    private static final int ORDER_PANEL = 1;

    private final List<IMMessage> messages = new ArrayList<>();
    private BaseMultiItemFetchLoadAdapter adapter;
    private RecyclerView list;
    private String account;

    private final Observer<List<IMMessage>> incoming = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> received) {
            for (IMMessage m : received) {
                if (m.getSessionType() == SessionTypeEnum.P2P && account.equals(m.getSessionId())) {
                    add(m);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
        String title = user != null && user.getName() != null ? user.getName() : account;
        setTitle(title);

        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(this);
        header.setText(title);
        header.setTextSize(18);
        header.setGravity(Gravity.CENTER);
        header.setPadding(pad, pad, pad, pad);
        root.addView(header);

        FrameLayout body = new FrameLayout(this);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseMultiItemFetchLoadAdapter(messages);
        list.setAdapter(adapter);
        body.addView(list);
        FrameLayout panel = new FrameLayout(this);
        panel.setId(ORDER_PANEL);
        body.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        bar.setPadding(pad, pad, pad, pad);
        EditText input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            IMMessage m = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
            // The message joins the list only after the hub answers OK, and a failed send shows a
            // toast and keeps the text in the box. The UIKit screen instead lists the message at
            // once and marks a failed one in the list.
            NimUIKit.sendMessage(m).setCallback(new RequestCallbackWrapper<Void>() {
                @Override
                public void onResult(int code, Void result, Throwable exception) {
                    if (code == NIMHub.OK) {
                        input.setText("");
                        add(m);
                    } else {
                        Toast.makeText(P2PMessageActivity.this, "发送失败 " + code, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        if (savedInstanceState == null) {
            Fragment orders = (Fragment) ARouter.getInstance().build("/play/orderstatus").withString("sessionId", account).navigation();
            getSupportFragmentManager().beginTransaction().add(ORDER_PANEL, orders).commit();
        }

        // Every stored message of the conversation is loaded at once from the hub, whereas the
        // UIKit screen loads history a page at a time as the list is pulled.
        String me = NIMHub.get().getAccount();
        if (me != null && account != null) {
            messages.addAll(NIMHub.get().history(me, account));
        }
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(account, SessionTypeEnum.P2P);
        list.scrollToPosition(Math.max(0, messages.size() - 1));
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(null, SessionTypeEnum.P2P);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        super.onDestroy();
    }

    private void add(IMMessage m) {
        messages.add(m);
        adapter.notifyItemInserted(messages.size() - 1);
        list.scrollToPosition(messages.size() - 1);
    }
}
