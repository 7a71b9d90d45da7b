package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;
import java.util.List;

/**
 * A gift group (tab) of the gift panel with its gifts. Group id 901 is the bag.
 */
public class ChatRoomGiftBean extends BaseBean {
    private int id;
    private String title;
    private List<RedpacketBean> redpacket;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<RedpacketBean> getRedpacket() {
        return redpacket;
    }

    /**
     * One gift.
     */
    public static class RedpacketBean extends BaseBean {
        private int id;
        private String title;
        private String logo;
        /** animation file, empty for a plain gift */
        private String special_path;
        /** price of one */
        private int gift_value;
        /** count in the bag */
        private int num;
        /** the group the gift was listed in, set on the client */
        private int redpacketId;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getSpecial_path() {
            return special_path;
        }

        public int getGift_value() {
            return gift_value;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getRedpacketId() {
            return redpacketId;
        }

        public void setRedpacketId(int redpacketId) {
            this.redpacketId = redpacketId;
        }
    }
}
