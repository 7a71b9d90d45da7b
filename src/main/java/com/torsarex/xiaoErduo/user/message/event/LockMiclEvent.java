package com.torsarex.xiaoErduo.user.message.event;

/**
 * Description:封麦
 */
public class LockMiclEvent extends BaseEvent {


    /**
     * No payload of its own; map and parse come unchanged from BaseEvent.
     */
    public LockMiclEvent() {
        super(9998);
    }
}
