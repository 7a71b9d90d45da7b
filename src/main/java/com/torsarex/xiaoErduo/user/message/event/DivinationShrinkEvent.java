/*
 * Data-free event whose type code is chosen by the caller.
 */
package com.torsarex.xiaoErduo.user.message.event;

public class DivinationShrinkEvent extends BaseEvent {

    public DivinationShrinkEvent(int eventName) {
        super(eventName);
    }
}
