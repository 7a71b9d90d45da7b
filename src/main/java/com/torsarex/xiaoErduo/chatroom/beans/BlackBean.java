package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;
import java.util.List;

/**
 * A page of room members (GET /api/chatroom/{id}/member) with the counts the manager screens show.
 */
public class BlackBean extends BaseBean {
    private List<DataBean> data;
    /** members online */
    private int number;
    /** managers already set */
    private int managerNum;
    /** managers allowed */
    private int managerSettingNum;

    public List<DataBean> getData() {
        return data;
    }

    public int getNumber() {
        return number;
    }

    public int getManagerNum() {
        return managerNum;
    }

    public int getManagerSettingNum() {
        return managerSettingNum;
    }

    /**
     * One member row.
     */
    public static class DataBean extends BaseBean {
        private int uid;
        private String nickname;
        private String head;
        /** 1 man, 2 woman */
        private int sex;
        private int age;
        private String vip_cover;
        /** 0 member, 1 manager, 2 owner */
        private int role;
        /** 3 on a mic */
        private int status;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead() {
            return head;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getVip_cover() {
            return vip_cover;
        }

        public int getRole() {
            return role;
        }

        public int getStatus() {
            return status;
        }
    }
}
