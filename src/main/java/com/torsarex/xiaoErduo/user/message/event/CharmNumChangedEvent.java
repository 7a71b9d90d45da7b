/*
 * Data-free event of type CHARM_NUM_CHANGED_MESSAGE that relies on BaseEvent for everything it
 * sends.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.torsarex.xiaoErduo.user.message.EventType;

public class CharmNumChangedEvent extends BaseEvent {
    public CharmNumChangedEvent() {
        super(EventType.CHARM_NUM_CHANGED_MESSAGE);
    }
}
