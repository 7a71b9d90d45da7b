/*
 * Carries a selected gift id and a red-packet id under type code 0. Both are fixed at construction
 * and read through getters.
 */
package com.torsarex.xiaoErduo.user.message.event;

public class UpdateGiftSelectedEvent extends BaseEvent {
    private int giftId;

    private int redpacketId;

    public UpdateGiftSelectedEvent(int giftId, int redpacketId) {
        super(0);
        this.giftId = giftId;
        this.redpacketId = redpacketId;
    }

    public int getRedpacketId() {
        return redpacketId;
    }

    public int getGiftId() {
        return giftId;
    }
}
