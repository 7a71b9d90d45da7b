/*
 * Carries a RED_PACKET_MESSAGE event between an event object and the extra fields of an IM
 * message. The sender fills it with the ten-argument constructor and calls map(), which adds ten
 * string entries on top of the base map. The receiver starts from the empty constructor and calls
 * parse(m), which reads the same ten keys back before the base class parses. The key names in
 * map() and parse() must stay identical, or a field is lost on the round trip.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class GiftEvent extends BaseEvent {
    private String nickname;
    private String image;
    private String title;
    private String number;
    private String gifturl;
    private String chatroom_redpacket_id; //红包id
    private String to_nickname; //接收人昵称
    private String to_uid; //接收人UID
    private String mic_pos;
    private String gift_status;

    /**
     * Receiving-side instance whose fields all stay null until parse(m) fills them.
     */
    public GiftEvent() {
        super(EventType.RED_PACKET_MESSAGE);
    }

    /**
     * The argument order differs from the field order: to_nickname and to_uid come first and
     * nickname is eighth. All ten arguments are Strings, so a swapped pair still compiles and only
     * shows up under the wrong key in map().
     */
    public GiftEvent(String to_nickname, String to_uid, String image, String gifturl, String number,
                     String chatroom_redpacket_id, String title, String nickname, String mic_pos, String gift_status) {
        super(EventType.RED_PACKET_MESSAGE);
        this.to_nickname = to_nickname;
        this.image = image;
        this.title = title;
        this.gifturl = gifturl;
        this.number = number;
        this.chatroom_redpacket_id = chatroom_redpacket_id;
        this.nickname = nickname;
        this.to_uid = to_uid;
        this.mic_pos = mic_pos;
        this.gift_status = gift_status;

    }

    public String getGifturl() {
        return gifturl;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getImage() {
        return image;
    }

    public String getNumber() {
        return number;
    }

    public String getChatroom_redpacket_id() {
        return chatroom_redpacket_id;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }


    public String getMic_pos() {
        return mic_pos;
    }

    public void setMic_pos(String mic_pos) {
        this.mic_pos = mic_pos;
    }

    public String getGift_status() {
        return gift_status;
    }

    public void setGift_status(String gift_status) {
        this.gift_status = gift_status;
    }

    /**
     * The base entries are put first and these ten keys are added after them, so a subclass key
     * that matches a base key would overwrite it.
     */
    @Override
    public Map<String, Object> map() {
        Map<String, Object> map = super.map();
        map.put("to_nickname", to_nickname);
        map.put("image", image);
        map.put("title", title);
        map.put("nickname", nickname);
        map.put("gifturl", gifturl);
        map.put("number", number);
        map.put("chatroom_redpacket_id", chatroom_redpacket_id);
        map.put("to_uid", to_uid);
        map.put("mic_pos", mic_pos);
        map.put("gift_status", gift_status);
        return map;
    }

    /**
     * Each key is read with an empty-string fallback. super.parse(m) runs last and its return
     * value is passed back, so the base fields are filled after these ten.
     */
    @Override
    public BaseEvent parse(IMMessage m) {
        to_nickname = Util.getExtra(m, "to_nickname", "");
        image = Util.getExtra(m, "image", "");
        title = Util.getExtra(m, "title", "");
        nickname = Util.getExtra(m, "nickname", "");
        gifturl = Util.getExtra(m, "gifturl", "");
        number = Util.getExtra(m, "number", "");
        chatroom_redpacket_id = Util.getExtra(m, "chatroom_redpacket_id", "");
        to_uid = Util.getExtra(m, "to_uid", "");
        mic_pos = Util.getExtra(m, "mic_pos", "");
        gift_status = Util.getExtra(m, "gift_status", "");
        return super.parse(m);
    }
}
