package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * EventBus message with the room notice; mStatus is "has" when the room has one, else "no".
 */
public class ChatRoomIntroBean extends BaseBean {
    private String intro;
    private String mStatus;

    public String getIntro() {
        return intro;
    }

    public String getmStatus() {
        return mStatus;
    }

    public ChatRoomIntroBean(String intro, String mStatus) {
        this.intro = intro;
        this.mStatus = mStatus;
    }
}
