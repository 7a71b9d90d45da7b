/*
 * Integer order-state codes; the values run 1 to 9 and then jump to 99 for a finished order, so
 * they can't be treated as a dense range or used directly as array indexes.
 */
package com.torsarex.xiaoErduo.playwith.beans;

public class OrderStaus {

    public static final int WAITING_PAY = 1; //待付款
    public static final int WAITING_JD = 2;  //待接单
    public static final int DOING = 3;      //正在执行
    public static final int SERVICE_DOING = 4; //完成待确认

    public static final int WAIT_DISCUESS = 5; //待评论

    public static final int SHENSU_DOING = 6;  //申诉中
    public static final int SHENSU_SUCCESS = 7; //申诉成功
    public static final int FORBI_SHENSU = 8; //禁止申诉
    public static final int ORDER_CANCLE = 9;    //订单已取消
    public static final int FINISHED = 99;    //已完成
}
