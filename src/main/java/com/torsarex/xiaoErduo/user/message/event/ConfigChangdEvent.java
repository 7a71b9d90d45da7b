/*
 * Carries a caller-chosen type plus an int state; with no map or parse override, state never
 * enters the message extension.
 */
package com.torsarex.xiaoErduo.user.message.event;

/**
 * 配置文件改变事件
 */

public class ConfigChangdEvent extends BaseEvent {

    private int state;

    public static final int DIVINATION_CONFIG = 1;//占卜玩法配置文件
    public static final int OPENCHESTS_CONFIG = 2;

    public ConfigChangdEvent(int type, int state) {
        super(type);
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
