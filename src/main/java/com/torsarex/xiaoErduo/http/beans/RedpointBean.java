package com.torsarex.xiaoErduo.http.beans;

/**
 * One red point count of redPoint; id names the entry, num its count.
 */
public class RedpointBean {

    private int id;
    private int num;

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }
}
