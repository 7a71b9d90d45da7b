/*
 * Holds a lucky box's description and its list of play models; each model points back to its box
 * by lottery_id.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;
import java.util.List;

/**
 * A lucky box (GET /api/lottery/index) with its ways to play.
 */
public class PlayListBean extends BaseBean {
    private String describe;
    private List<LotteryModelBean> lottery_model;

    public String getDescribe() {
        return describe;
    }

    public List<LotteryModelBean> getLottery_model() {
        return lottery_model;
    }

    /**
     * Each model carries its own price, so two models of one box can cost different amounts.
     */
    public static class LotteryModelBean extends BaseBean {
        private int id;
        private int lottery_id;
        private int price;

        public int getId() {
            return id;
        }

        public int getLottery_id() {
            return lottery_id;
        }

        public int getPrice() {
            return price;
        }
    }
}
