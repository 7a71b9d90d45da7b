package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * GET /api/chatroom/miniGamesAppoint: a result the server fixed for a mini game.
 */
public class MagicNumBean extends BaseBean {
    private String set_code;

    public String getSet_code() {
        return set_code;
    }
}
