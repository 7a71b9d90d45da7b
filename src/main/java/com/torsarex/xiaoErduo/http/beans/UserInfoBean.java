package com.torsarex.xiaoErduo.http.beans;

import java.util.List;

/**
 * Answer of getUserDataInfo: another user's public profile.
 */
public class UserInfoBean {

    private int uid;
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
    private int is_follow;
    private int is_black;
    private int mine_black;
    private List<String> user_image;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getBeautiful_uid() {
        return beautiful_uid;
    }

    public void setBeautiful_uid(String beautiful_uid) {
        this.beautiful_uid = beautiful_uid;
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public int getMine_black() {
        return mine_black;
    }

    public void setMine_black(int mine_black) {
        this.mine_black = mine_black;
    }

    public List<String> getUser_image() {
        return user_image;
    }

    public void setUser_image(List<String> user_image) {
        this.user_image = user_image;
    }
}
