// Stand-in for the NetEase IM UIKit's BaseAction: an input-panel action of a chat session that sends a message there.
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public abstract class BaseAction implements Serializable {
    private final int titleId;
    private final int iconResId;
    private String account;
    private SessionTypeEnum sessionType;

    protected BaseAction(int titleId, int iconResId) {
        this.titleId = titleId;
        this.iconResId = iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    /** Set by the session screen that shows the action. */
    public void setSession(String account, SessionTypeEnum sessionType) {
        this.account = account;
        this.sessionType = sessionType;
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
