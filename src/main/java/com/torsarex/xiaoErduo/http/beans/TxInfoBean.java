package com.torsarex.xiaoErduo.http.beans;

/**
 * Answer of getTxInfo/getTxPageInfo. audit is the real-name state (0 none, 1 passed, 2 checking,
 * 3 refused), rate the charm per yuan or diamond, withdrawal_ratio the fee in percent.
 */
public class TxInfoBean {

    private int audit;
    private String account;
    private double rate;
    private double withdrawal_ratio;

    public int getAudit() {
        return audit;
    }

    public String getAccount() {
        return account;
    }

    public double getRate() {
        return rate;
    }

    public double getWithdrawal_ratio() {
        return withdrawal_ratio;
    }
}
