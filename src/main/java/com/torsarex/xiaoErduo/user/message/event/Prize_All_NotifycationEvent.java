/*
 * A site-wide PRIZE_ALL_NOTICE_MESSAGE event built on AllNotifyEvent. map() adds template,
 * from_nickname, title and desc to the parent's entries. parse(m) reads the same four keys before
 * handing the message to the parent.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

/**
 * Description:全站通知 - 中奖
 */
public class Prize_All_NotifycationEvent extends AllNotifyEvent {
    private String template;
    private String fromNickname;
    private String title;
    private String desc;

    public Prize_All_NotifycationEvent() {
        super(EventType.PRIZE_ALL_NOTICE_MESSAGE);
    }

    /**
     * desc is not a parameter, so events built here send desc as null; only parse(m) fills it.
     */
    public Prize_All_NotifycationEvent(String template, String fromNickname, String title) {
        super(EventType.PRIZE_ALL_NOTICE_MESSAGE);
        this.template = template;
        this.fromNickname = fromNickname;
        this.title = title;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> map = super.map();
        map.put("template", template);
        // The key is from_nickname while the field is fromNickname; parse(m) reads the same
        // snake-case key.
        map.put("from_nickname", fromNickname);
        map.put("title", title);
        map.put("desc", desc);
        return map;
    }

    @Override
    public BaseEvent parse(IMMessage m) {
        fromNickname = Util.getExtra(m, "from_nickname", "");
        title = Util.getExtra(m, "title", "");
        template = Util.getExtra(m, "template", "");
        desc = Util.getExtra(m, "desc", "");
        return super.parse(m);
    }

    public String getTemplate() {
        return template;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
