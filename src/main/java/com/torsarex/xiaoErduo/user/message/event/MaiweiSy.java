package com.torsarex.xiaoErduo.user.message.event;

public class MaiweiSy extends BaseEvent {


    /**
     * Carries only its code; map and parse are inherited unchanged.
     */
    public MaiweiSy() {
        super(1528);
    }
}
