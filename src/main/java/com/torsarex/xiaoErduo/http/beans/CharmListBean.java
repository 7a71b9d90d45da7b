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

    public void setType(int type) {
        this.type = type;
    }

    public String getType_title() {
        return type_title;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public long getCreat() {
        return creat;
    }

    public void setCreat(long creat) {
        this.creat = creat;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public long getHandle_time() {
        return handle_time;
    }

    public void setHandle_time(long handle_time) {
        this.handle_time = handle_time;
    }
}
