/*
 * Describes one chat room and the current viewer's standing in it: ids and title, notice text,
 * covers, owner and follow state, join, mute and role codes, the mic-seat occupants, an emcee and
 * a seated emcee, a rank list, and feature switches. Three nested beans carry the repeated parts:
 * UsersBean for each seat, RankBean for each ranking row and DrawConfig for one feature setting.
 * Outside UsersBean everything is plain getter/setter storage. UsersBean adds the only logic:
 * seats order by position, equality and hash follow uid alone, and clear() empties a seat's
 * occupant while keeping its position and seat settings.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import android.support.annotation.NonNull;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

import java.util.List;

public class ChatRoomInfoBean extends BaseBean {

    /**
     * id : 1
     * beautiful_id : 1
     * title : 设计师群
     * intro : 取代大众点评的竟是这样的存在？来自军团的美团触角，想告诉你们，线下真不一定靠谱
     * easemob_chatroom_id : 222222
     * intro_title : 测试专用
     * chatroom_uid :十四
     * collection : 19
     * is_joined : 1
     * is_gag : 0是否禁言
     * role : 1
     * url : /rankings.html
     * is_follow : 0//是否关注了主播，-1表示没登录，0没有关注，1已经关注
     */

    private int id;
    private int wheat_mode;
    /**
     * This is a String while id is an int, though the sample gives 1 for both, so compare it as
     * text, not numerically.
     */
    private String beautiful_id;
    private int init_count;
    private String title;
    private String intro;
    private String chatroom_cover;
    private String easemob_chatroom_id;
    private String cover;
    private String intro_title;
    private int chatroom_uid;
    private int collection;
    private int is_joined;
    /**
     * This room-level is_gag is separate from the is_gag each UsersBean carries, and clearing a
     * seat resets only the latter.
     */
    private int is_gag;
    private int role;
    private String url;
    /**
     * Three states, not two: a test such as is_follow != 0 would treat -1, not logged in, the same
     * as following.
     */
    private int is_follow;
    /**
     * Seat occupants. Collections.sort on this list uses UsersBean.compareTo and yields ascending
     * position order, with equal positions keeping their order because that sort is stable. Null
     * until setUsers runs.
     */
    private List<UsersBean> users;
    /**
     * Ranking rows stay in whatever order they were set, and nothing here sorts them.
     */
    private List<RankBean> rank;

    private int anchor_is_lock;//是否封禁用户，1封禁，0未封禁
    //主持
    private UsersBean emcee;
    //上麦用户
    private UsersBean chatroom_emcee;
    private int tong_quality;//高/音状态：1高；2低
    private String beautiful_cover;//	美女直播封面
    private int is_send_screen;//发送屏幕开关：0关闭；1开启
    //语音房
    private int clear_type;
    /**
     * Null until set, so a caller must check it before calling getOpen_chests on it.
     */
    private DrawConfig draw_config;//篮幕赠送礼物功能
    /**
     * A plain int rather than a nested bean like draw_config, and no codes for it are given here.
     */
    private int divination_config;//占卜功能
    /**
     * Public and without accessors, unlike the fields around it, so code reads and writes it
     * directly on the instance.
     */
    public int limit_num;

    private String desvi;
    private String deskey;

    public int getIs_apply_microphone() {
        return is_apply_microphone;
    }

    public void setIs_apply_microphone(int is_apply_microphone) {
        this.is_apply_microphone = is_apply_microphone;
    }

    /**
     * Declared after its accessors, which Java allows; declaration order has no effect, and the
     * field is 0 until set.
     */
    private int is_apply_microphone;

    public int getClear_type() {
        return clear_type;
    }

    public void setClear_type(int clear_type) {
        this.clear_type = clear_type;
    }

    public String getDesvi() {
        return desvi;
    }

    public void setDesvi(String desvi) {
        this.desvi = desvi;
    }

    public String getDeskey() {
        return deskey;
    }

    public void setDeskey(String deskey) {
        this.deskey = deskey;
    }

    public DrawConfig getDraw_config() {
        return draw_config;
    }

    public void setDraw_config(DrawConfig draw_config) {
        this.draw_config = draw_config;
    }

    public int getDivination_config() {
        return divination_config;
    }

    public void setDivination_config(int divination_config) {
        this.divination_config = divination_config;
    }

    public String getBeautiful_cover() {
        return beautiful_cover;
    }

    public void setBeautiful_cover(String beautiful_cover) {
        this.beautiful_cover = beautiful_cover;
    }

    public int getIs_send_screen() {
        return is_send_screen;
    }

    public void setIs_send_screen(int is_send_screen) {
        this.is_send_screen = is_send_screen;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBeautiful_id() {
        return beautiful_id;
    }

    public void setBeautiful_id(String beautiful_id) {
        this.beautiful_id = beautiful_id;
    }

    public int getWheat_mode() {
        return wheat_mode;
    }

    public void setWheat_mode(int wheat_mode) {
        this.wheat_mode = wheat_mode;
    }

    public int getTong_quality() {
        return tong_quality;
    }

    public void setTong_quality(int tong_quality) {
        this.tong_quality = tong_quality;
    }

    public int getInit_count() {
        return init_count;
    }

    public void setInit_count(int init_count) {
        this.init_count = init_count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getChatroom_cover() {
        return chatroom_cover;
    }

    public void setChatroom_cover(String chatroom_cover) {
        this.chatroom_cover = chatroom_cover;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }

    public void setEasemob_chatroom_id(String easemob_chatroom_id) {
        this.easemob_chatroom_id = easemob_chatroom_id;
    }

    public String getIntro_title() {
        return intro_title;
    }

    public void setIntro_title(String intro_title) {
        this.intro_title = intro_title;
    }

    public int getChatroom_uid() {
        return chatroom_uid;
    }

    public void setChatroom_uid(int chatroom_uid) {
        this.chatroom_uid = chatroom_uid;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public UsersBean getEmcee() {
        return emcee;
    }

    public void setEmcee(UsersBean emcee) {
        this.emcee = emcee;
    }

    public UsersBean getChatroom_emcee() {
        return chatroom_emcee;
    }

    public void setChatroom_emcee(UsersBean chatroom_emcee) {
        this.chatroom_emcee = chatroom_emcee;
    }

    public int getIs_joined() {
        return is_joined;
    }

    public void setIs_joined(int is_joined) {
        this.is_joined = is_joined;
    }

    public int getIs_gag() {
        return is_gag;
    }

    public void setIs_gag(int is_gag) {
        this.is_gag = is_gag;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored list itself, so sorting or removing through it changes this bean.
     */
    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public List<RankBean> getRank() {
        return rank;
    }

    public void setRank(List<RankBean> rank) {
        this.rank = rank;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getAnchor_is_lock() {
        return anchor_is_lock;
    }

    public void setAnchor_is_lock(int anchor_is_lock) {
        this.anchor_is_lock = anchor_is_lock;
    }

    /**
     * Wraps one int, open_chests, which reads 0 both when set to 0 and when never set.
     */
    public static class DrawConfig extends BaseBean {
        private int open_chests;

        public int getOpen_chests() {
            return open_chests;
        }

        public void setOpen_chests(int open_chests) {
            this.open_chests = open_chests;
        }
    }

    /**
     * One ranking row: a user's uid, nickname, head, sex, vip, money and rk, with plain accessors
     * and no ordering of its own.
     */
    public static class RankBean extends BaseBean {
        /**
         * uid : 101
         * sex : 1
         * vip : 0
         * money : 1107
         * rk : 1
         */

        private int uid;
        private String nickname;
        private String head;
        private int sex;
        private int vip;
        /**
         * A String although the sample gives a number, 1107, so ranking by money needs parsing
         * first; comparing as text would put 999 after 1107.
         */
        private String money;
        private int rk;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getRk() {
            return rk;
        }

        public void setRk(int rk) {
            this.rk = rk;
        }
    }

    /**
     * One mic seat and its occupant. The seat settings are position, is_lock, is_gag, clear_type,
     * management_wheat and managing_music, and the occupant profile is uid, nickname, head, sex,
     * vip, role, charm and head_box, plus face data and two string lists. Ordering uses position
     * while equals and hashCode use uid. Sorting therefore answers where a seat is, and lookup
     * answers who sits in it.
     */
    public static class UsersBean extends BaseBean implements Comparable<UsersBean> {
        /**
         * Client-side flag absent from the sample keys below. It is false until setRipple(true) is
         * called, and clear() leaves it as it is.
         */
        private boolean isRipple;
        /**
         * clear_type : 1//换人方式，1抱下麦，2抱下并踢出队列，3直接踢出队列
         * management_wheat : 1//麦位管理：1锁麦，2解锁
         * managing_music : 1//音乐快捷操作，1有数据，2没数据
         * role : 1//角色，1群主，2管理，3普通
         * notice :
         * face : 默认表情
         * charm : //魅力值
         */

        private int clear_type;//换人方式，1抱下麦，2抱下并踢出队列，3直接踢出队列
        private int management_wheat;//麦位管理：1锁麦，2解锁
        private int managing_music;//音乐快捷操作，1有数据，2没数据
        private String notice;
        private String face;
        private int role;
        private int charm;
        private int uid;
        private int sex;
        private int vip;
        private String nickname;
        private String head;
        private int position;
        private int is_lock;
        private int is_gag;
        private int faceType;
        private String head_box;
        /**
         * Both lists are null until set, and clear() empties them in place, so they must be
         * assigned before clear() runs.
         */
        private List<String> dataTypes;
        private List<String> dataValues;

        public int getClear_type() {
            return clear_type;
        }

        public void setClear_type(int clear_type) {
            this.clear_type = clear_type;
        }

        public int getManaging_music() {
            return managing_music;
        }

        public void setManaging_music(int managing_music) {
            this.managing_music = managing_music;
        }

        public int getManagement_wheat() {
            return management_wheat;
        }

        public void setManagement_wheat(int management_wheat) {
            this.management_wheat = management_wheat;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public List<String> getDataTypes() {
            return dataTypes;
        }

        public void setDataTypes(List<String> dataTypes) {
            this.dataTypes = dataTypes;
        }

        public List<String> getDataValues() {
            return dataValues;
        }

        public void setDataValues(List<String> dataValues) {
            this.dataValues = dataValues;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getFaceType() {
            return faceType;
        }

        public void setFaceType(int faceType) {
            this.faceType = faceType;
        }

        public boolean isRipple() {
            return isRipple;
        }

        public void setRipple(boolean ripple) {
            isRipple = ripple;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public int getCharm() {
            return charm;
        }

        public void setCharm(int charm) {
            this.charm = charm;
        }

        /**
         * Empties the seat's occupant. The uid, vip, nickname, head and lock and mute flags are
         * reset, and the two lists are emptied in place, which a caller holding them from the
         * getters also sees. The position, role, charm, face, sex, head_box and management codes
         * stay. Afterwards uid is 0, so this seat equals any other cleared seat. A
         * NullPointerException is thrown if either list was never set.
         */
        public void clear() {
            uid = 0;
            vip = 0;
            nickname = null;
            head = null;
            is_gag = 0;
            is_lock = 0;
            dataTypes.clear();
            dataValues.clear();
        }

        public String getHead_box() {
            return head_box;
        }

        public void setHead_box(String head_box) {
            this.head_box = head_box;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }

        public int getIs_gag() {
            return is_gag;
        }

        public void setIs_gag(int is_gag) {
            this.is_gag = is_gag;
        }

        /**
         * Orders by position ascending: with this.position 2 and another.position 5 it returns -1,
         * reversed it returns 1, and equal positions give 0. Comparing with < and == instead of
         * subtracting means no int overflow even at extreme positions. A null argument throws
         * NullPointerException when another.position is read. Two different users on the same
         * position compare as 0 even though equals tells them apart.
         */
        @Override
        public int compareTo(@NonNull UsersBean another) {
            if (another.position < position) {
                return 1;
            } else if (another.position == position) {
                return 0;
            }
            return -1;
        }

        /**
         * Shows only the occupancy fields; role, charm, face, sex, head_box and the lists are left
         * out, so logs built from it won't show them.
         */
        @Override
        public String toString() {
            return "UsersBean{" +
                    "isRipple=" + isRipple +
                    ", uid=" + uid +
                    ", vip=" + vip +
                    ", nickname='" + nickname + '\'' +
                    ", head='" + head + '\'' +
                    ", position=" + position +
                    ", is_lock=" + is_lock +
                    ", is_gag=" + is_gag +
                    '}';
        }

        @Override
        public boolean equals(Object obj) {
            // Matches on uid alone, so List.contains, indexOf and remove(Object) find a seat by
            // its occupant. Null or any other type gives false.
            return obj instanceof UsersBean && this.uid == ((UsersBean) obj).uid;
        }

        /**
         * Returns uid so that beans equals treats as equal share a hash, letting HashSet and
         * HashMap key seats by occupant. Every cleared seat hashes to 0.
         */
        @Override
        public int hashCode() {
            return uid;
        }
    }
}
