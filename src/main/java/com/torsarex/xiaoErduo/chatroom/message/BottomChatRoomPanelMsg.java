/*
 * Packs three flags, an int role, two UsersBean references and a list of UsersBean into one
 * object; the constructor sets all seven and only getters follow, so no field is reassigned after
 * construction.
 */
package com.torsarex.xiaoErduo.chatroom.message;

import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomInfoBean;

import java.util.List;

public class BottomChatRoomPanelMsg {

    private boolean is_gag;
    private boolean isUpMic;
    private boolean is_jingongp;
    private int role;
    private ChatRoomInfoBean.UsersBean emcee;
    private ChatRoomInfoBean.UsersBean chatroom_emcee;
    private List<ChatRoomInfoBean.UsersBean> users;

    /**
     * Arguments are stored as given with no null checks, and the list is kept by reference, so
     * later edits by the caller appear through getUsers.
     */
    public BottomChatRoomPanelMsg(boolean is_gag, boolean isUpMic, boolean is_jingongp,
                                  int role,
                                  ChatRoomInfoBean.UsersBean emcee, ChatRoomInfoBean.UsersBean chatroom_emcee,
                                  List<ChatRoomInfoBean.UsersBean> users) {
        this.is_gag = is_gag;
        this.isUpMic = isUpMic;
        this.is_jingongp = is_jingongp;
        this.role = role;
        this.emcee = emcee;
        this.chatroom_emcee = chatroom_emcee;
        this.users = users;
    }

    public boolean isIs_gag() {
        return is_gag;
    }

    public boolean isUpMic() {
        return isUpMic;
    }

    public boolean isIs_jingongp() {
        return is_jingongp;
    }

    public int getRole() {
        return role;
    }

    public List<ChatRoomInfoBean.UsersBean> getUsers() {
        return users;
    }

    public ChatRoomInfoBean.UsersBean getChatroom_emcee() {
        return chatroom_emcee;
    }

    public ChatRoomInfoBean.UsersBean getEmcee() {
        return emcee;
    }
}
