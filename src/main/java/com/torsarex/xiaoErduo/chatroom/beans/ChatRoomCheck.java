/*
 * Holds the result of a room check: three room ids kept as Strings, the title, the owner uid, an
 * audio-quality code, whether a password exists and whether to show the set-admin button. Pure
 * getter/setter storage with int flags, and nothing is validated or derived.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

public class ChatRoomCheck extends BaseBean {

    /**
     * id : 1
     * title : 设计师群
     * easemob_chatroom_id : 222222
     * audio_chatroom_id : 333333
     * uid : 14341
     * tong_quality : 1//音质状态：1高；2低
     * is_password : 1;//有无房间密码，1有；0无
     */

    private String chatroom_id;
    private String easemob_chatroom_id;
    private String audio_chatroom_id;
    private String title;
    private int uid;//房间主人id
    private int tong_quality;//音质状态：1高；2低
    /**
     * Only says whether a password exists; the password itself is not among these fields, so
     * matching it needs data held elsewhere.
     */
    private int is_password;//有无房间密码，1有；0无
    /**
     * Only 1 has a stated meaning; 0, which the field also holds when never set, and any other
     * value fall outside the note.
     */
    private int set_admin;//是否显示设置管理员按钮，1是

    public String getChatroom_id() {
        return chatroom_id;
    }

    public void setChatroom_id(String chatroom_id) {
        this.chatroom_id = chatroom_id;
    }

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }

    public void setEasemob_chatroom_id(String easemob_chatroom_id) {
        this.easemob_chatroom_id = easemob_chatroom_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTong_quality() {
        return tong_quality;
    }

    public void setTong_quality(int tong_quality) {
        this.tong_quality = tong_quality;
    }

    public String getAudio_chatroom_id() {
        return audio_chatroom_id;
    }

    public void setAudio_chatroom_id(String audio_chatroom_id) {
        this.audio_chatroom_id = audio_chatroom_id;
    }

    public int getIs_password() {
        return is_password;
    }

    public void setIs_password(int is_password) {
        this.is_password = is_password;
    }

    public int getSet_admin() {
        return set_admin;
    }

    public void setSet_admin(int set_admin) {
        this.set_admin = set_admin;
    }
}
