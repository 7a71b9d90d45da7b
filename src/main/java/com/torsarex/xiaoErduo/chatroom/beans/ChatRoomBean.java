/*
 * Data of one room returned by the room search. Every field has a getter only, and none has a
 * setter.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;
import java.util.List;

/**
 * One room found by the room search.
 */
public class ChatRoomBean extends BaseBean {
    /**
     * The id is a String here, while ChatRoomListData keeps its room id as an int.
     */
    private String id;
    private String title;
    private String cover;
    /** the owner */
    private String nickname;
    private String head;
    private int people;
    private List<LableBean> type_tag;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public int getPeople() {
        return people;
    }

    public List<LableBean> getType_tag() {
        return type_tag;
    }
}
