/*
 * Data-free event whose type code is fixed at 9998 by its constructor.
 */
package com.torsarex.xiaoErduo.user.message.event;

public class ChangeMicNumEvent extends BaseEvent {
    public ChangeMicNumEvent() {
        super(9998);
    }
}
