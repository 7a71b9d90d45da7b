/*
 * Carries a gift logo String, the int mGiftMic and the sender's nickname, all supplied through the
 * only constructor, so each instance starts populated. Setters can replace any field afterwards,
 * and the class does not extend BaseBean.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

public class GiftAnimationBean {
    private String mGiftLogo;
    private int mGiftMic;
    private String from_nickname;

    public GiftAnimationBean(String giftLogo, int giftMic, String from_nickname) {
        mGiftLogo = giftLogo;
        mGiftMic = giftMic;
        this.from_nickname = from_nickname;
    }

    public String getmGiftLogo() {
        return mGiftLogo;
    }

    public void setmGiftLogo(String mGiftLogo) {
        this.mGiftLogo = mGiftLogo;
    }

    public int getmGiftMic() {
        return mGiftMic;
    }

    public void setmGiftMic(int mGiftMic) {
        this.mGiftMic = mGiftMic;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }
}
