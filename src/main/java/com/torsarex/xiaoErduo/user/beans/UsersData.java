package com.torsarex.xiaoErduo.user.beans;

import java.util.List;

/**
 * The own profile as the edit screen shows it: sex 0 = unset, 1 = male, 2 = female; voice is the
 * url of the voice card; user_image the photo urls (the avatar is put first by the presenter).
 */
public class UsersData {

    private String nickname;
    private int sex;
    private int age;
    private String city;
    private int city_id;
    private String voice;
    private String sign;
    private String head;
    private List<String> user_image;

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getVoice() {
        return voice;
    }

    public String getSign() {
        return sign;
    }

    public String getHead() {
        return head;
    }

    public List<String> getUser_image() {
        return user_image;
    }
}
