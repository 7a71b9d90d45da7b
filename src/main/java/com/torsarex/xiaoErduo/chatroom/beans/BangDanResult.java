package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;
import java.util.List;

/**
 * A ranking page: the rows, the total shown above them and the tab types of the board.
 */
public class BangDanResult extends BaseBean {
    private List<DataBean> data;
    private String total_money;
    /** comma-separated tab types, e.g. "2,5,7" */
    private String type;

    public List<DataBean> getData() {
        return data;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getType() {
        return type;
    }

    /**
     * One ranking row: a room (cover, title, chatroom_id) or a user (head, nickname, uid).
     */
    public static class DataBean extends BaseBean {
        private String chatroom_id;
        private String title;
        private String cover;
        private String uid;
        private String nickname;
        private String head;
        /** "1" man, other numbers woman, "" unknown */
        private String sex;
        private String vip_cover;
        private String money;

        public String getChatroom_id() {
            return chatroom_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead() {
            return head;
        }

        public String getSex() {
            return sex;
        }

        public String getVip_cover() {
            return vip_cover;
        }

        public String getMoney() {
            return money;
        }
    }
}
