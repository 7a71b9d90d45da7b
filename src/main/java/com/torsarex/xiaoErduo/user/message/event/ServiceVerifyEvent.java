/*
 * Passes the caller's action code straight to the base class as its type; it adds no fields.
 */
package com.torsarex.xiaoErduo.user.message.event;

public class ServiceVerifyEvent extends BaseEvent {
    public ServiceVerifyEvent(int action) {
        super(action);
    }
}
