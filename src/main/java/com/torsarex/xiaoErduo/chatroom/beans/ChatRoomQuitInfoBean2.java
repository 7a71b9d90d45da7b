/*
 * Holds three values behind plain accessors: mintue as a String, and is_more_time and collection
 * as ints. Unlike most sibling beans, it does not extend BaseBean.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

public class ChatRoomQuitInfoBean2 {
    private String mintue;
    private int is_more_time;
    private int collection;

    public String getMintue() {
        return mintue;
    }

    public void setMintue(String mintue) {
        this.mintue = mintue;
    }

    public int getIs_more_time() {
        return is_more_time;
    }

    public void setIs_more_time(int is_more_time) {
        this.is_more_time = is_more_time;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }
}
