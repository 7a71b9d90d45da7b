package com.torsarex.xiaoErduo.base.app.beans;

import java.io.Serializable;

/**
 * The server's reply envelope: {"code":0,"info":"...","data":...}. code 0 means success; info is the
 * message to show; data is the payload of the call.
 */
public class ResponseBean<T> implements Serializable {
    private int code;
    private String info;
    private T data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
