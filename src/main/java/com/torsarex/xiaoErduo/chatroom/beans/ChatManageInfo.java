/*
 * Carries a chat room's management settings as plain fields: title, the easemob_chatroom_id
 * string, mode, home-page visibility, open status, notice title and text, cover paths, and
 * voice-room options such as password, openness, audio quality, mic count, clearing mode and
 * member limit. No method computes or validates anything, and each getter hands back exactly what
 * its setter last stored. Unset fields keep Java defaults: 0 for ints and null for Strings and the
 * list. Yes/no options are int codes rather than booleans, so callers compare against the numbers
 * noted beside each field.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

import java.util.List;

public class ChatManageInfo extends BaseBean {

    /**
     * id : 1
     * title : 设计师群
     * easemob_chatroom_id : 222222
     * wheat_mode : 1
     * is_show_index : 1
     * chatroom_status : 1
     * intro_title : 测试专用
     * intro : 取代大众点评的竟是这样的存在？来自军团的美团触角，想告诉你们，线下真不一定靠谱
     * cover : a,b
     */

    private int id;
    private String title;
    private String easemob_chatroom_id;
    private int wheat_mode;//0语聊；1点歌；
    private int is_show_index;//首页是否展示
    private int chatroom_status;//房间状态，0未开启；1已开启
    private String intro_title;//公告标题
    private String intro;//公告
    /**
     * The sample "a,b" in the header shows several entries joined by commas in one String, so
     * split on commas before using individual covers.
     */
    private String cover;//个人资料封面，后台在展示时可能为七牛空间传过来的图片或者后台资源库传过来的头像;  （空间内最大6张）
    private String qiniu_cover;//个人信息封面，为七牛空间内传过来的图片
    //语音房
    private String password;//房间密码，为空代表无需密码
    private int is_open;//是否公开聊天室
    private int tong_quality;//高/音状态：1高；2低
    private int mic_num;//麦位数量
    private int clear_type;//；换人方式，1抱下麦，2抱下并踢出队列，3直接踢出队列
    private String qiniu_chatroom_cover;//七牛图片路径
    private String chatroom_cover;//后台图片路径
    /**
     * Stored as a String even though it names a count, so numeric use needs parsing, and
     * Integer.parseInt throws on null, empty or non-digit text.
     */
    private String chatroom_limit_count;//聊天室人数限制
    /**
     * A list of int codes whose meanings are not given here. It is null until setType runs, and
     * the getter returns the stored list itself, so a caller's edits change this bean.
     */
    private List<Integer> type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }

    public void setEasemob_chatroom_id(String easemob_chatroom_id) {
        this.easemob_chatroom_id = easemob_chatroom_id;
    }

    public int getWheat_mode() {
        return wheat_mode;
    }

    public void setWheat_mode(int wheat_mode) {
        this.wheat_mode = wheat_mode;
    }

    public int getIs_show_index() {
        return is_show_index;
    }

    public void setIs_show_index(int is_show_index) {
        this.is_show_index = is_show_index;
    }

    public int getChatroom_status() {
        return chatroom_status;
    }

    public void setChatroom_status(int chatroom_status) {
        this.chatroom_status = chatroom_status;
    }

    public String getIntro_title() {
        return intro_title;
    }

    public void setIntro_title(String intro_title) {
        this.intro_title = intro_title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getQiniu_cover() {
        return qiniu_cover;
    }

    public void setQiniu_cover(String qiniu_cover) {
        this.qiniu_cover = qiniu_cover;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public int getTong_quality() {
        return tong_quality;
    }

    public void setTong_quality(int tong_quality) {
        this.tong_quality = tong_quality;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public int getClear_type() {
        return clear_type;
    }

    public void setClear_type(int clear_type) {
        this.clear_type = clear_type;
    }

    public String getQiniu_chatroom_cover() {
        return qiniu_chatroom_cover;
    }

    public void setQiniu_chatroom_cover(String qiniu_chatroom_cover) {
        this.qiniu_chatroom_cover = qiniu_chatroom_cover;
    }

    public String getChatroom_cover() {
        return chatroom_cover;
    }

    public void setChatroom_cover(String chatroom_cover) {
        this.chatroom_cover = chatroom_cover;
    }

    public String getChatroom_limit_count() {
        return chatroom_limit_count;
    }

    public void setChatroom_limit_count(String chatroom_limit_count) {
        this.chatroom_limit_count = chatroom_limit_count;
    }

    public List<Integer> getType() {
        return type;
    }

    public void setType(List<Integer> type) {
        this.type = type;
    }
}
