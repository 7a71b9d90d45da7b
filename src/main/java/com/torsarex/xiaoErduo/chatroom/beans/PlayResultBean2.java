/*
 * Models one play result: the user's int lucky value plus a list of prize entries, each entry a
 * nested bean of int ids, a value, a count and three display strings. Every member is a plain
 * getter or setter with no checks, so ints read 0 and references read null until set.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import java.util.List;

public class PlayResultBean2 {

    private int userLuckyValue;
    /**
     * The setter keeps the caller's list itself rather than a copy, so later changes to that list
     * show through getPrizeList.
     */
    private List<PrizeListBean> prizeList;

    public int getUserLuckyValue() {
        return userLuckyValue;
    }

    public void setUserLuckyValue(int userLuckyValue) {
        this.userLuckyValue = userLuckyValue;
    }

    public List<PrizeListBean> getPrizeList() {
        return prizeList;
    }

    public void setPrizeList(List<PrizeListBean> prizeList) {
        this.prizeList = prizeList;
    }

    /**
     * Static nested, so entries can be built without an outer PlayResultBean2; its fields keep
     * their snake_case names, which the getters and setters repeat.
     */
    public static class PrizeListBean {

        private int lottery_info_id;
        private int prize_id;
        private int value;
        private String msg_color;
        private int chatroom_redpacket_id;


        private String title;
        private String img;
        private String push_type;
        /**
         * num and value are independent ints; nothing here ties one to the other or bounds either.
         */
        private int num;

        public int getLottery_info_id() {
            return lottery_info_id;
        }

        public void setLottery_info_id(int lottery_info_id) {
            this.lottery_info_id = lottery_info_id;
        }

        public int getPrize_id() {
            return prize_id;
        }

        public void setPrize_id(int prize_id) {
            this.prize_id = prize_id;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getMsg_color() {
            return msg_color;
        }

        public void setMsg_color(String msg_color) {
            this.msg_color = msg_color;
        }

        public int getChatroom_redpacket_id() {
            return chatroom_redpacket_id;
        }

        public void setChatroom_redpacket_id(int chatroom_redpacket_id) {
            this.chatroom_redpacket_id = chatroom_redpacket_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPush_type() {
            return push_type;
        }

        public void setPush_type(String push_type) {
            this.push_type = push_type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
