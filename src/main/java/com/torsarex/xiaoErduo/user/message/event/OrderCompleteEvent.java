/*
 * Passes the caller's action code straight to the base class as its type and adds no data.
 */
package com.torsarex.xiaoErduo.user.message.event;

/**
 * Description: 订单操作事件
 */
public class OrderCompleteEvent extends BaseEvent {
    public OrderCompleteEvent(int action) {
        super(action);
    }
}
