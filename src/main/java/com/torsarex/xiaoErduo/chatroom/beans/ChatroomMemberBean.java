/*
 * An empty subclass of BaseBean that adds no fields or methods of its own.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

public class ChatroomMemberBean extends BaseBean {
}
