/*
 * Carries a site-wide GIFT_ALL_NOTICE_MESSAGE event built on AllNotifyEvent. The seven-argument
 * constructor fills the fields for sending, and map() adds six keys on top of the parent's map.
 * parse(m) reads the same keys back and then hands the message to the parent's parse. number is
 * the only numeric field; the other five are Strings.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class Gift_All_NotifycationEvent extends AllNotifyEvent {
    private String gift_url;//礼物url
    private String msg;//消息内容
    private String to_nickname;//接收人昵称
    private String chatroom_id;//房间ID
    private String chatroom_title;//房间名称
    private int number;//礼物数量

    public Gift_All_NotifycationEvent() {
        super(EventType.GIFT_ALL_NOTICE_MESSAGE);
    }

    /**
     * The argument order starts with msg and ends with the int count, and differs from the field
     * order. The String arguments sit next to each other, so a swapped pair compiles without
     * error.
     */
    public Gift_All_NotifycationEvent(String msg, String gift_url, String image, String to_nickname, String chatroom_id, String chatroom_title, int number) {
        super(EventType.GIFT_ALL_NOTICE_MESSAGE);
        this.gift_url = gift_url;
        this.to_nickname = to_nickname;
        this.chatroom_id = chatroom_id;
        this.chatroom_title = chatroom_title;
        this.number = number;
        this.msg = msg;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> map = super.map();
        map.put("msg", msg);
        map.put("gift_url", gift_url);
        map.put("to_nickname", to_nickname);
        map.put("chatroom_id", chatroom_id);
        map.put("chatroom_title", chatroom_title);
        // number is autoboxed to an Integer when it is stored as a map value.
        map.put("number", number);
        return map;
    }

    @Override
    public BaseEvent parse(IMMessage m) {
        gift_url = Util.getExtra(m, "gift_url", "");
        msg = Util.getExtra(m, "msg", "");
        to_nickname = Util.getExtra(m, "to_nickname", "");
        chatroom_id = Util.getExtra(m, "chatroom_id", "");
        chatroom_title = Util.getExtra(m, "chatroom_title", "");
        // The fallback 0 is boxed, and intValue() turns the boxed result into the int field. The
        // key is the same as the one map() writes, so the count survives a round trip.
        number = Util.getExtra(m, "number", 0).intValue();
        return super.parse(m);
    }

    public String getGift_url() {
        return gift_url;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getChatroom_id() {
        return chatroom_id;
    }

    public void setChatroom_id(String chatroom_id) {
        this.chatroom_id = chatroom_id;
    }

    public String getChatroom_title() {
        return chatroom_title;
    }

    public void setChatroom_title(String chatroom_title) {
        this.chatroom_title = chatroom_title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
