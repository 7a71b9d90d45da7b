/*
 * Holds a gift name and URL with base type code 0. It overrides neither map() nor parse(), so the
 * two values stay on the object.
 */
package com.torsarex.xiaoErduo.user.message.event;

public class SendGiftEvent extends BaseEvent {
    private String giftName;
    private String giftUrl;

    public SendGiftEvent(String giftName, String giftUrl) {
        super(0);
        this.giftName = giftName;
        this.giftUrl = giftUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }
}
