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

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getWithdrawal_ratio() {
        return withdrawal_ratio;
    }

    public void setWithdrawal_ratio(double withdrawal_ratio) {
        this.withdrawal_ratio = withdrawal_ratio;
    }
}
