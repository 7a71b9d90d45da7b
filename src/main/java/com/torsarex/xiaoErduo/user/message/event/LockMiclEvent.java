/*
 * A field-less LOCK_MIC_MESSAGE event that only passes its type code to the base class.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.torsarex.xiaoErduo.user.message.EventType;

/**
 * Description:封麦
 */
public class LockMiclEvent extends BaseEvent {


    public LockMiclEvent() {
        super(EventType.LOCK_MIC_MESSAGE);
    }
}
