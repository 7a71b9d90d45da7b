/*
 * A data-free event that only passes MAIWEISY_POSITION to the base class as its type.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.torsarex.xiaoErduo.user.message.EventType;

public class MaiweiSy extends BaseEvent {


    public MaiweiSy() {
        super(EventType.MAIWEISY_POSITION);
    }
}
