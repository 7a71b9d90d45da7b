package com.torsarex.xiaoErduo.widget.pay.bean;

/**
 * One payment choice: type is the channel (PayPresenter: 1 WeChat, 2 Alipay) and param the order
 * data handed to that channel's SDK.
 */
public class PayItem {
    private int type;
    private String param;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
