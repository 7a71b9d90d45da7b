package com.torsarex.xiaoErduo.user.message.event;

/**
 * The answer to the "put on a seat by the host" prompt, posted on EventBus: 0 keeps the seat
 * (the prompt closes), 1 leaves it.
 */
public class CheckBaoBean {
    private final int type;

    public CheckBaoBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
