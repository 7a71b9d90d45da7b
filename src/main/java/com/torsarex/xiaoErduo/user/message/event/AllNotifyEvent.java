/*
 * Adds nothing to BaseEvent except letting the caller choose the type code.
 */
package com.torsarex.xiaoErduo.user.message.event;

public class AllNotifyEvent extends BaseEvent {
    public AllNotifyEvent(int type) {
        super(type);
    }
}
