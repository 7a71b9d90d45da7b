package com.torsarex.xiaoErduo.http.beans;

/**
 * Order answer of getDiamondOrder for Alipay: the signed order string for PayTask.payV2.
 */
public class DiamondOrderBean {

    private String alipay_params;

    public String getAlipay_params() {
        return alipay_params;
    }
}
