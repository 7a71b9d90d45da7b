package com.torsarex.xiaoErduo.http.beans;

/**
 * One currency record of getCharm_diamond_list. creat and handle_time are in seconds; type 226 is a
 * withdrawal, whose status is 0 pending, 1 paid, 2 refused.
 */
public class CharmListBean {

    private int type;
    private String type_title;
    private String gold;
    private long creat;
    private int status;
    private String money;
    private String ratio;
    private String pay;
    private String order_no;
    private long handle_time;

    public int getType() {
        return type;
    }

    public String getType_title() {
        return type_title;
    }

    public String getGold() {
        return gold;
    }

    public long getCreat() {
        return creat;
    }

    public int getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }

    public String getRatio() {
        return ratio;
    }

    public String getPay() {
        return pay;
    }

    public String getOrder_no() {
        return order_no;
    }

    public long getHandle_time() {
        return handle_time;
    }
}
