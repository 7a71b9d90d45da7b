package com.torsarex.xiaoErduo.playwith.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * The latest order between the current user and a chat peer (/api/adderorder/chatindex/{uid}).
 * uid is the customer who placed it, to_uid the player; id 0 means there is no order. status:
 * 2 waiting for the player, 4 in service, 5 done (can be rated), 6 under appeal (feedback_id).
 */
public class ChatOrderWidthData extends BaseBean {

    private int id;
    private int status;
    private int uid;
    private int to_uid;
    private String feedback_id;
    private String games_title;
    private String units;
    private int price;
    private int nums;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public String getFeedback_id() {
        return feedback_id;
    }

    public String getGames_title() {
        return games_title;
    }

    public String getUnits() {
        return units;
    }

    public int getPrice() {
        return price;
    }

    public int getNums() {
        return nums;
    }
}
