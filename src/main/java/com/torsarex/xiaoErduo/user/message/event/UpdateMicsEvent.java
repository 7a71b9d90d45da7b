/*
 * Payload-free event tagged EventType.UPDATE_MICS.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.torsarex.xiaoErduo.user.message.EventType;

public class UpdateMicsEvent extends BaseEvent {

    public UpdateMicsEvent() {
        super(EventType.UPDATE_MICS);
    }
}
