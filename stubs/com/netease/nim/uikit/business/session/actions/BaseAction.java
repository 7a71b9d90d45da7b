// Stand-in for the NetEase IM UIKit's BaseAction: an input-panel action of a chat session that sends a message there.
// No session screen here shows actions, so the session (account, type) stays unset.
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public abstract class BaseAction implements Serializable {
    private String account;
    private SessionTypeEnum sessionType;

    protected BaseAction(int titleId, int iconResId) {
    }

    public String getAccount() {
        return account;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public abstract void onClick();

    protected void sendMessage(IMMessage message) {
        NimUIKit.sendMessage(message);
    }
}
