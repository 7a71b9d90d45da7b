/*
 * Upload states, each paired with a fixed int code from 0 to 3, plus a lookup from a code back to
 * its state and an accessor for the code.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.upload;

public enum StatusEnum {

    /**
     * 未开始
     */
    NO_STATUS(0),

    /**
     * 进行中
     */
    DOING_STATUS(1),

    /**
     * 已完成
     */
    COMPLITE_STATUS(2),

    /**
     * 失败
     */
    FAILED_STATUS(3);

    private int value;

    StatusEnum(int value) {
        this.value = value;
    }

    /**
     * Unknown codes fall back to NO_STATUS, so valueOf(7) or valueOf(-1) both give the not-started
     * state.
     */
    public static StatusEnum valueOf(int value) {    //手写的从int到enum的转换函数
        switch (value) {
            case 0:
                return NO_STATUS;
            case 1:
                return DOING_STATUS;
            case 2:
                return COMPLITE_STATUS;
            case 3:
                return FAILED_STATUS;
            default:
                return NO_STATUS;
        }
    }

    public int value() {
        return this.value;
    }

}
