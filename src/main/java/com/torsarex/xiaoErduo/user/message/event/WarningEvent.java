/*
 * Carries a warning title under the WARNING type. map writes it under "systemTitle", and parse
 * reads it back with an empty-string default. Unlike the other fields here, it can also be
 * replaced later through the setter.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

/**
 * 警告
 */

public class WarningEvent extends BaseEvent {
    private String systemTitle;

    public WarningEvent() {
        super(EventType.WARNING);
    }

    /**
     * The no-argument form leaves systemTitle null until parse or the setter fills it.
     */
    public WarningEvent(String systemTitle) {
        super(EventType.WARNING);
        this.systemTitle = systemTitle;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> params = super.map();
        params.put("systemTitle", systemTitle);
        return params;
    }

    @Override
    public WarningEvent parse(IMMessage message) {
        // Filled before super.parse, so the returned event already holds the title.
        systemTitle = Util.getExtra(message, "systemTitle", "");
        return (WarningEvent) super.parse(message);
    }

    public String getSystemTitle() {
        return systemTitle;
    }

    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }
}
