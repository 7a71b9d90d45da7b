package com.torsarex.xiaoErduo.user.message.event;

/**
 * Type 9996. Only the base sender fields are carried.
 */
public class CharmNumChangedEvent extends BaseEvent {
    public CharmNumChangedEvent() {
        super(9996);
    }
}
