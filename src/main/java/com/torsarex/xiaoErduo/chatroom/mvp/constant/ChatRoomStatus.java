/*
 * Maps numeric chat room entry result codes to enum constants, each carrying a user-facing
 * message. parse turns a raw code back into its constant.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.constant;

public enum ChatRoomStatus {
    DISABLE(101, "聊天室不存在或者不可用"),
    CLOSED(102, "聊天室已关闭"),
    MEMBER(103, "已经是该聊天室的成员"),
    FULL(104, "聊天室已满"),
    KICKOUT_FORBIDDEN(111, "被踢出用户,不能再次进入"),
    KICKOUT_ENABLE(112, "被踢出用户,可以再次进入"),
    OTHER_MASTER(121, "是别的聊天室的主播,不能进入该房间"),
    OTHER_MEMBER(122, "是别的聊天室的非主播成员"),
    NORMAL(151, "正常返回"),
    REAL_NAME(1024, "请先实名认证!"),
    BANNED(1029, "房间已封禁,无法进入");
    /**
     * code is the value parse matches against, and msg is the text shown to the user for that
     * outcome.
     */
    private int code;
    private String msg;

    ChatRoomStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }


    /**
     * Returns the constant for a listed code or null otherwise. For example, parse(104) gives FULL
     * and parse(200) gives null, so callers must handle null.
     */
    public static ChatRoomStatus parse(int code) {
        ChatRoomStatus[] statuses = ChatRoomStatus.values();
        for (ChatRoomStatus status : statuses) {
            switch (code) {
                case 101:
                    return DISABLE;
                case 102:
                    return CLOSED;
                case 103:
                    return MEMBER;
                case 104:
                    return FULL;
                case 111:
                    return KICKOUT_FORBIDDEN;
                case 112:
                    return KICKOUT_ENABLE;
                case 121:
                    return OTHER_MASTER;
                case 122:
                    return OTHER_MEMBER;
                case 151:
                    return NORMAL;
                case 1024:
                    return REAL_NAME;
                case 1029:
                    return BANNED;

                default:
            }
        }

        // Reached for any code without a case, such as 0 or 105.
        return null;
    }
}
