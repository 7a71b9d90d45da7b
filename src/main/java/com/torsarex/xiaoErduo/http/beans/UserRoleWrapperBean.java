/*
 * Payload type of flashChatRoles, extending BaseBean with an int short_chat_role_id and a list of
 * UserRoleBean held in info.
 */
package com.torsarex.xiaoErduo.http.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

import java.util.List;

public class UserRoleWrapperBean extends BaseBean {

    /**
     * Reads 0 when unset; updateRole posts an id of the same int type.
     */
    private int short_chat_role_id;
    private List<UserRoleBean> info;

    public int getShort_chat_role_id() {
        return short_chat_role_id;
    }

    public void setShort_chat_role_id(int short_chat_role_id) {
        this.short_chat_role_id = short_chat_role_id;
    }

    public List<UserRoleBean> getInfo() {
        return info;
    }

    public void setInfo(List<UserRoleBean> info) {
        this.info = info;
    }
}
