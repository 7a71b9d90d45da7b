/*
 * Payload-free event tagged as EventType.TEXT_MESSAGE; all content comes from BaseEvent.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.torsarex.xiaoErduo.user.message.EventType;

/**
 * 文字
 */

public class TextEvent extends BaseEvent {

    public TextEvent() {
        super(EventType.TEXT_MESSAGE);
    }
}
