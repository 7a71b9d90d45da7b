/*
 * Member record read and written through public fields with no accessors: head, uid, vip,
 * nickname, role, seat position, owner_uid and manager_role. The sample shows that manager_role
 * can be -1.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

public class ChatMemberData extends BaseBean {
    private static final long serialVersionUID = -6036932345978852712L;
    /*
    {
    "vip":1,
    "role":2,
    "position":7,
    "owner_uid":0,
    "manager_role":-1
    }
     */
    public String head;
    public int uid;
    public int vip;
    public String nickname;
    public int role;
    public int position;
    public int owner_uid;
    public int manager_role;
}
