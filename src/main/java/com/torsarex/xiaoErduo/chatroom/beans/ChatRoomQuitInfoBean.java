package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * Answer of GET /api/chatroom/{id}/close/info. No field is read.
 */
public class ChatRoomQuitInfoBean extends BaseBean {
}
