/*
 * A plain holder for the getMyCharm payload with mixed field types: charm, three_total and
 * diamonds are Strings, while money, current_total and account are ints.
 */
package com.torsarex.xiaoErduo.http.beans;

public class MyCharmBean {

    private String charm;
    /**
     * The int fields read 0 when they are never set, but the String fields stay null, so callers
     * must handle null for charm, three_total and diamonds.
     */
    private int money;
    private String three_total;
    private int current_total;
    private int account;
    private String diamonds;

    public String getDiamonds() { return diamonds; }

    public void setDiamonds(String diamonds) { this.diamonds = diamonds; }

    public String getCharm() {
        return charm;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getThree_total() {
        return three_total;
    }

    public void setThree_total(String three_total) {
        this.three_total = three_total;
    }

    public int getCurrent_total() {
        return current_total;
    }

    public void setCurrent_total(int current_total) {
        this.current_total = current_total;
    }

    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }
}
