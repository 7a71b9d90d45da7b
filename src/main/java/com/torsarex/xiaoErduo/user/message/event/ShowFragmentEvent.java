/*
 * Carries a request to switch the shown fragment, tagged with EventType.SHOW_FRAGMENT. Each
 * constructor fills only the fields for one kind of target: a mic user, a mic slot with music, a
 * nickname, or a web page with an optional title and transition mode. Every other field keeps its
 * default: 0 for numbers and null for strings. Receivers read the values through the getters. Only
 * maiType, maiPosition and maiMusic can be changed after construction.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.torsarex.xiaoErduo.user.message.EventType;

/**
 * Fragment切换事件
 */

public class ShowFragmentEvent extends BaseEvent {
    private int position;
    /**
     * Stays 0 unless the four-argument web constructor sets it.
     */
    private int transMode=0;
    private String menu="";
    private String webUrl;
    private int maiType;
    private int maiPosition;
    private int maiMusic;
    private long mickUid;
    private String nickname;
    private String title;

    public int getMaiMusic() {
        return maiMusic;
    }

    public void setMaiMusic(int maiMusic) {
        this.maiMusic = maiMusic;
    }

    /**
     * With no arguments, position and mickUid are 0 and webUrl, title and nickname are null.
     */
    public ShowFragmentEvent() {
        super(EventType.SHOW_FRAGMENT);
    }

    public ShowFragmentEvent(int position) {
        super(EventType.SHOW_FRAGMENT);
        this.position = position;
    }

    public ShowFragmentEvent(int position, long mickUid) {
        super(EventType.SHOW_FRAGMENT);
        this.position = position;
        this.mickUid = mickUid;
    }

    /**
     * The only constructor that sets all three mai values; the others leave them at 0 unless a
     * setter is called later.
     */
    public ShowFragmentEvent(int position, long mickUid, int maiType, int maiPosition, int maiMusic) {
        super(EventType.SHOW_FRAGMENT);
        this.position = position;
        this.mickUid = mickUid;
        this.maiType = maiType;
        this.maiPosition = maiPosition;
        this.maiMusic = maiMusic;
    }

    public ShowFragmentEvent(int position, long mickUid, String nickname) {
        super(EventType.SHOW_FRAGMENT);
        this.position = position;
        this.mickUid = mickUid;
        this.nickname = nickname;
    }

    /**
     * title stays null here, so a reader of getTitle must handle null when this overload was used.
     */
    public ShowFragmentEvent(int position,String webUrl) {
        super(EventType.SHOW_FRAGMENT);
        this.position = position;
        this.webUrl=webUrl;
    }

    public ShowFragmentEvent(int position,String webUrl,String title) {
        super(EventType.SHOW_FRAGMENT);
        this.position = position;
        this.webUrl=webUrl;
        this.title = title;
    }

    /**
     * The only path that sets transMode to something other than its default of 0.
     */
    public ShowFragmentEvent(int position,String webUrl,String title,int transMode) {
        super(EventType.SHOW_FRAGMENT);
        this.position = position;
        this.webUrl=webUrl;
        this.title = title;
        this.transMode = transMode;
    }

    public String getTitle() {
        return title;
    }

    public int getTransMode() {
        return transMode;
    }

    public int getMaiPosition() {
        return maiPosition;
    }

    public void setMaiPosition(int maiPosition) {
        this.maiPosition = maiPosition;
    }

    public String getMenu() {
        return menu;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public int getMaiType() {
        return maiType;
    }

    public void setMaiType(int maiType) {
        this.maiType = maiType;
    }

    public String getNickname() {
        return nickname;
    }

    public long getMickUid() {
        return mickUid;
    }

    public int getPosition() {
        return position;
    }
}
