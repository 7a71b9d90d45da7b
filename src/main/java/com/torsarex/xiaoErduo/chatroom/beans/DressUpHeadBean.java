package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * EventBus message: open the dress-up mall from the room.
 */
public class DressUpHeadBean extends BaseBean {
}
