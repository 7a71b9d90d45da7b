/*
 * Payload-free event built with type code 0 rather than an EventType constant.
 */
package com.torsarex.xiaoErduo.user.message.event;

public class StartMappingEvent extends BaseEvent {
    public StartMappingEvent() {
        super(0);
    }
}
