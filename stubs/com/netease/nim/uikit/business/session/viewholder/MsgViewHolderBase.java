// Stand-in for the NetEase IM UIKit's MsgViewHolderBase: one message row (sender name above the content view that the
// subclass inflates from getContentResId and fills in bindContentView), aligned right for the signed-in account's messages.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public abstract class MsgViewHolderBase {
    protected Context context;
    protected View view;
    protected IMMessage message;
    private LinearLayout row;
    private TextView nameView;

    /**
     * The adapter argument is ignored. The row holds only the sender name and the content view,
     * without the avatar, time and send-status views of the UIKit holder.
     */
    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(getContentResId(), parent, false);
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    public View create(ViewGroup parent) {
        context = parent.getContext();
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nameView = new TextView(context);
        nameView.setTextSize(12);
        row.addView(nameView);
        row.addView(createContentView(row));
        view = row;
        inflateContentView();
        return row;
    }

    public void bind(IMMessage message) {
        this.message = message;
        String from = message.getFromAccount();
        row.setGravity(from != null && from.equals(NIMHub.get().getAccount()) ? Gravity.END : Gravity.START);
        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(from);
        nameView.setText(user != null && user.getName() != null ? user.getName() : from);
        bindContentView();
    }
}
