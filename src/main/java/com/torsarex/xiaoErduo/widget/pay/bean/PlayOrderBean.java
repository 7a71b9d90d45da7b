/*
 * Gson target for the order JSON. PayActivity reads pay_type and then uses either urls or
 * weixin_params as the payment parameter.
 */
package com.torsarex.xiaoErduo.widget.pay.bean;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;
import com.torsarex.xiaoErduo.widget.pay.WxParams;

public class PlayOrderBean extends BaseBean {
    public String number;
    public String urls;
    public String pay_type;
    public String alipay_params;
    public WxParams weixin_params;
    public int id;
}
