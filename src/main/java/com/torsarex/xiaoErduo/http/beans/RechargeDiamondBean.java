/*
 * Payload of getRecharge_diamond_list: a text, a diamonds string and a list of options, each of
 * which pairs a money string with a diamond string and carries a selection flag.
 */
package com.torsarex.xiaoErduo.http.beans;

import java.util.List;

public class RechargeDiamondBean {

    private String copy_writing;
    private String diamonds;
    private List<RechargeDataBean> recharge_data;

    public String getCopy_writing() {
        return copy_writing;
    }

    public void setCopy_writing(String copy_writing) {
        this.copy_writing = copy_writing;
    }

    public String getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public List<RechargeDataBean> getRecharge_data() {
        return recharge_data;
    }

    public void setRecharge_data(List<RechargeDataBean> recharge_data) {
        this.recharge_data = recharge_data;
    }

    public static class RechargeDataBean {

        /**
         * money and diamond are Strings, so an amount must be parsed before any arithmetic on it.
         */
        private String money;
        private String diamond;
        /**
         * Every option starts unselected; setSelected changes one option at a time, so if only one
         * may be chosen, the caller has to clear the others.
         */
        private boolean isSelected = false;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
