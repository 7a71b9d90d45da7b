/*
 * A data-free event that passes type code 0 to the base class.
 */
package com.torsarex.xiaoErduo.user.message.event;

public class ScrollToBottomEvent extends BaseEvent {
    public ScrollToBottomEvent() {
        super(0);
    }
}
