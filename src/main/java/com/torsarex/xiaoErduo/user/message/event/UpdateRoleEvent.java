package com.torsarex.xiaoErduo.user.message.event;

/**
 * Tells the room panels the current user's role in the room after it was (re)loaded. Posted on
 * EventBus only, never sent as a message, so it keeps type 0 like the other local events.
 */
public class UpdateRoleEvent extends BaseEvent {
    private final int role;

    public UpdateRoleEvent(int role) {
        super(0);
        this.role = role;
    }

    public int getRole() {
        return role;
    }
}
