/*
 * Carries a gift id and a count under type code 0; it is built directly and has no map or parse of
 * its own.
 */
package com.torsarex.xiaoErduo.user.message.event;

public class UpdateGiftNumEvent extends BaseEvent {

    private int number;
    private int giftId;

    public UpdateGiftNumEvent(int number, int giftId) {
        super(0);
        this.number = number;
        this.giftId = giftId;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getNumber() {
        return number;
    }
}
