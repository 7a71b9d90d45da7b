package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * Answer of POST /api/luck/draw. No field is read.
 */
public class PlayResultBean extends BaseBean {
}
