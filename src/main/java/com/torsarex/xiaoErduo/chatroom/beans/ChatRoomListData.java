/*
 * Data of one room in a tag's room list, read through getters only. The nested MembersBean
 * describes a seat, and its UserInfoBean holds the seated user's avatar and sex.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;
import java.util.List;

/**
 * One room of a tag's room list (GET /api/chatroom).
 */
public class ChatRoomListData extends BaseBean {
    /**
     * The id is an int here, while ChatRoomBean keeps its id as a String. easemob_chatroom_id is a
     * second, separate id held as a string.
     */
    private int id;
    private String easemob_chatroom_id;
    private String title;
    private String cover;
    private String nickname;
    private String head;
    private int people;
    private List<LableBean> type_tag;

    public int getId() {
        return id;
    }

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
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

    /**
     * A seat shown on a room card; user_info is null for an empty seat.
     */
    public static class MembersBean extends BaseBean {
        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * Holds only the avatar and sex of a seated user; sex values other than 1 are left for the
         * caller to interpret.
         */
        public static class UserInfoBean extends BaseBean {
            private String head;
            /** 1 man */
            private int sex;

            public String getHead() {
                return head;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
