package com.torsarex.xiaoErduo.user.beans;

/**
 * 用户下单支付返回信息
 */
public class PayOrderBean {
//    支付方式
    public String pay_type;
//    支付的URL
    public String url;

}
