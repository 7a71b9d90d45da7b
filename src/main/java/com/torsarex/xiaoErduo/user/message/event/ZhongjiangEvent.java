/*
 * Carries a prize notice under the fixed type code 1061. The notice holds a nickname, description,
 * title, link and text colour, all sent by map and read back by parse with empty-string defaults.
 * getUid is overridden to return the nickname.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * 中奖
 */
public class ZhongjiangEvent extends BaseEvent {
    public String nickname;
    public String desc;
    public String title;
    public String url;
    public String msg_color;

    public ZhongjiangEvent() {
        // A literal code, not an EventType constant, so it must stay in step with whatever the
        // receiving side expects.
        super( 1061 );
    }

    /**
     * The parameter order (nickname, url, desc, title) differs from the field order, so callers
     * must pass url second.
     */
    public ZhongjiangEvent(String nickname, String url, String desc, String title,String msg_color) {
        super( 1061 );
        this.nickname = nickname;
        this.desc = desc;
        this.title = title;
        this.url = url;
        this.msg_color = msg_color;
    }

    @Override
    public String getUid() {
        // Any code that calls getUid on this event gets the nickname string, not a numeric user
        // id.
        return nickname;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> params = super.map();
        params.put("nickname", nickname);
        params.put("url", url);
        params.put("title", title);
        params.put("desc", desc);
        params.put("msg_color",msg_color);
        return params;
    }

    @Override
    public ZhongjiangEvent parse(IMMessage message) {
        nickname = Util.getExtra(message, "nickname", "");
        desc = Util.getExtra(message, "desc", "");
        title = Util.getExtra(message, "title", "");
        url = Util.getExtra(message, "url", "");
        // A missing colour becomes an empty string, so the receiver needs its own fallback colour.
        msg_color = Util.getExtra(message,"msg_color","");
        return (ZhongjiangEvent) super.parse(message);
    }


}
