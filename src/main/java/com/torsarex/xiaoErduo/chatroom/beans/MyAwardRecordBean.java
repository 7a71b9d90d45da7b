package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * A prize record of GET /api/prize/user/list. No field is read.
 */
public class MyAwardRecordBean extends BaseBean {
}
