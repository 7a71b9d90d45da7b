/*
 * Bundles a position, an operation String, a current value and a good id. All four are passed to
 * the only constructor in the order pos, operation, current, goodId, which differs from field
 * order. With no no-argument constructor every instance starts populated, though setters can
 * replace any field later.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

public class EventDressMallBean {
    private int mPos;
    private int current;
    private int mGoodId;
    private String mOperation;//购买、佩戴

    public EventDressMallBean(int pos, String operation, int current, int goodId) {
        this.mPos = pos;
        this.mOperation = operation;
        this.current = current;
        this.mGoodId = goodId;
    }

    public int getmPos() {
        return mPos;
    }

    public void setmPos(int mPos) {
        this.mPos = mPos;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getmGoodId() {
        return mGoodId;
    }

    public void setmGoodId(int mGoodId) {
        this.mGoodId = mGoodId;
    }

    public String getmOperation() {
        return mOperation;
    }

    public void setmOperation(String mOperation) {
        this.mOperation = mOperation;
    }
}
