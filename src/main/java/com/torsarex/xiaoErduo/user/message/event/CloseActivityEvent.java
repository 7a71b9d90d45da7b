/*
 * Data-free event whose type code is fixed at 0 by its constructor.
 */
package com.torsarex.xiaoErduo.user.message.event;

public class CloseActivityEvent extends BaseEvent {
    public CloseActivityEvent() {
        super(0);
    }

}
