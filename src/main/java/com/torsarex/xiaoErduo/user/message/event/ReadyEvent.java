/*
 * A data-free event that passes type code 0 to the base class.
 */
package com.torsarex.xiaoErduo.user.message.event;

public class ReadyEvent extends BaseEvent {
    public ReadyEvent() {
        super(0);
    }
}
