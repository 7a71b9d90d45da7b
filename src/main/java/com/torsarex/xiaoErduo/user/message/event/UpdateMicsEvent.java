package com.torsarex.xiaoErduo.user.message.event;

public class UpdateMicsEvent extends BaseEvent {

    /**
     * Carries no payload; only code 1111 sets it apart.
     */
    public UpdateMicsEvent() {
        super(1111);
    }
}
