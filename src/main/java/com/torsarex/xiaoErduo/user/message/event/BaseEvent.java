/*
 * Base of the chat-room event types: it holds a numeric type plus the user's profile and
 * decoration fields, turns them into a key-value map, and reads them back from a received
 * IMMessage through Util.getExtra. The constructor seeds the profile fields from the static
 * MemberExtCache, so a new event describes whatever user is cached at that moment. Subclasses
 * extend the result of super.map() with their own keys, and in parse they read their extras first
 * and then return super.parse(msg).
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.torsarex.xiaoErduo.user.message.MemberExtCache;
import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseEvent  {
    /**
     * Numeric event code; map sends it as its decimal string and parse converts it back with
     * Integer.parseInt.
     */
    public int type;
    private String bubble;

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    private  String carName;

    /**
     * 用户的真实uid
     */
    public String uid;

    private String mount;
    private String decoration;
    public String is_host;
    /**
     * 用户的昵称名称
     */
    public String from_nickname;
    /**
     * vip标示
     */
    public String from_vip;
    /**
     * VIP图标样式
     */
    public String vip_cover;

    /**
     * 用户头像
     */
    public String head;
    public String sex;
    public String is_beautiful;

    /**
     * Neither map nor parse touches this field; DiceEvent's string constructor is what sets it.
     */
    public String game_data_str;
    public HashMap<String, List<String>> game_data_map ;

    private String signStr;

    public String beautiful_uid;
    public String age;

    public String getIs_host() {
        return is_host;
    }

    public void setIs_host(String is_host) {
        this.is_host = is_host;
    }

    /**
     * Values are copied once, so later changes to MemberExtCache do not reach existing events;
     * mount, decoration, bubble, carName and signStr are not seeded and stay null until a setter
     * or parse assigns them.
     */
    public BaseEvent(int type) {

        this.type = type;
        uid = MemberExtCache.uid;
        from_nickname = MemberExtCache.from_nickname;
        from_vip = MemberExtCache.from_vip;
        head = MemberExtCache.head;
        sex = MemberExtCache.sex;
        is_beautiful = MemberExtCache.is_beautiful;
        is_host = MemberExtCache.is_host;
        vip_cover = MemberExtCache.vip_cover;
        beautiful_uid = MemberExtCache.beautiful_uid;

        age = MemberExtCache.age;

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public String getFrom_vip() {
        return from_vip;
    }

    public String getVip_cover() {
        return vip_cover;
    }

    public String getBeautiful_uid() {
        return beautiful_uid;
    }

    public void setBeautiful_uid(String beautiful_uid) {
        this.beautiful_uid = beautiful_uid;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setVip_cover(String vip_cover) {
        this.vip_cover = vip_cover;
    }

    public String getHead() {
        return head;
    }

    public String getSex() {
        return sex;
    }

    public String getIs_beautiful() {
        return is_beautiful;
    }

    public String getMount() {
        return mount;
    }

    public void setMount(String mount) {
        this.mount = mount;
    }

    public String getBubble() {
        return bubble;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setBubble(String bubble) {
        this.bubble = bubble;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }


    /**
     * Returns a new HashMap on each call, so subclasses can add keys to it freely; fields that are
     * still null are put as null values rather than skipped.
     */
    public Map<String, Object> map() {
        Map<String, Object> extMap = new HashMap<>();
        extMap.put("type", type + "");
        extMap.put("uid", uid);
        extMap.put("from_nickname", from_nickname);
        extMap.put("from_vip", from_vip);
        extMap.put("head", head);
        extMap.put("sex", sex);
        extMap.put("is_beautiful", is_beautiful);

        extMap.put("is_host", is_host);
        extMap.put("vip_cover", vip_cover);

        // Wire keys differ from field names here: mount travels as car and decoration as headBox,
        // and parse reads the same keys.
        extMap.put("car", mount);
        extMap.put("headBox", decoration);
        extMap.put("bubble", bubble);
        extMap.put("carName", carName);
        extMap.put("signStr", signStr);
        extMap.put("beautiful_uid", beautiful_uid);
        extMap.put("age", age);
        return extMap;
    }


    /**
     * Fills every field that map writes, with an empty string as the fallback for each text key,
     * and returns this so subclass parse methods can return its result directly.
     */
    public BaseEvent parse(IMMessage msg) {
        // With the fallback "-1", the type becomes -1 when no value is supplied; a non-numeric
        // value makes parseInt throw NumberFormatException before any base field below is read.
        this.type = Integer.parseInt(Util.getExtra(msg, "type", "-1"));

        this.uid = Util.getExtra(msg, "uid", "");
        this.from_nickname = Util.getExtra(msg, "from_nickname", "");
        this.from_vip = Util.getExtra(msg, "from_vip", "");
        this.head = Util.getExtra(msg, "head", "");
        this.sex = Util.getExtra(msg, "sex", "");
        this.is_beautiful = Util.getExtra(msg, "is_beautiful", "");
        this.is_host = Util.getExtra(msg, "is_host", "");
        this.vip_cover = Util.getExtra(msg, "vip_cover", "");
        this.bubble = Util.getExtra(msg, "bubble", "");
        this.decoration = Util.getExtra(msg, "headBox", "");
        this.mount = Util.getExtra(msg, "car", "");
        this.carName = Util.getExtra(msg, "carName", "");
        this.signStr = Util.getExtra(msg, "signStr", "");
        this.beautiful_uid = Util.getExtra(msg, "beautiful_uid", "");
        this.age = Util.getExtra(msg, "age", "");


        return this;
    }

    public void setSignStr(String signStr) {
        this.signStr = signStr;
    }

    public String getSignStr() {
        return signStr;
    }


}
