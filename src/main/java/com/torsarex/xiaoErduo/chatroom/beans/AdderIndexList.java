package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * One player card of the "adder" list (GET /api/adder/index).
 */
public class AdderIndexList extends BaseBean {
    private int uid;
    private String name;
    private String head;
    /** empty when the player set no city */
    private String city;
    private String game_title;
    private String price;
    /** the unit the price is charged per */
    private String units;
    /** url of the voice intro, empty when there is none */
    private String voice;
    /** length of the voice intro in seconds */
    private int voice_time;

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getCity() {
        return city;
    }

    public String getGame_title() {
        return game_title;
    }

    public String getPrice() {
        return price;
    }

    public String getUnits() {
        return units;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoice_time() {
        return voice_time;
    }
}
