/*
 * Holds another user's profile fields under the reply's snake_case names, read only through
 * getters. Nothing in the class sets a field, so every value comes from whatever fills the object,
 * and a field the reply leaves out keeps its Java default: 0 for the ints, null for the strings
 * and the image list.
 */
package com.torsarex.xiaoErduo.http.beans;

import java.util.List;

/**
 * Answer of getUserDataInfo: another user's public profile.
 */
public class UserInfoBean {

    private int uid;
    /**
     * A String, unlike the int uid above, so a display id is shown exactly as sent.
     */
    private String beautiful_uid;
    private String nickname;
    private String head;
    private int sex;
    private int age;
    private String constellation;
    private String sign;
    private String city;
    private String voice;
    private String level_img;
    /**
     * is_follow, is_black and mine_black are plain ints, not booleans, so callers compare them
     * against numbers.
     */
    private int is_follow;
    private int is_black;
    private int mine_black;
    /**
     * Null when the reply has no images, so callers must check before looping.
     */
    private List<String> user_image;

    public int getUid() {
        return uid;
    }

    public String getBeautiful_uid() {
        return beautiful_uid;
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

    public String getConstellation() {
        return constellation;
    }

    public String getSign() {
        return sign;
    }

    public String getCity() {
        return city;
    }

    public String getVoice() {
        return voice;
    }

    public String getLevel_img() {
        return level_img;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_black() {
        return is_black;
    }

    public int getMine_black() {
        return mine_black;
    }

    public List<String> getUser_image() {
        return user_image;
    }
}
