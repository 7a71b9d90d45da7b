package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * One entry of GET /api/game/list. The room screen only keeps the list; no field is read.
 */
public class ChatRoomBannerBean extends BaseBean {
}
