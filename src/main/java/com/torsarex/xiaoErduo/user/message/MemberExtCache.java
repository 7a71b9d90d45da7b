/*
 * Static profile strings shared across the process; the BaseEvent constructor copies most of them
 * into each new event, so set them before building events.
 */
package com.torsarex.xiaoErduo.user.message;

public class   MemberExtCache {
    public static String from_nickname;
    public static String from_vip;
    public static String vip_cover;
    public static String head;
    public static String sex;
    public static String is_beautiful;

    public static String is_host;
    public static String uid;
    public static String nickname;
    public static String beautiful_uid;

    public static String age;
}
