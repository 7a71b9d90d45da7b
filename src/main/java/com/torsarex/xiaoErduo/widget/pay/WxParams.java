package com.torsarex.xiaoErduo.widget.pay;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The WeChat PayReq fields of an order. toString gives the same JSON back, because PayActivity
 * hands toString() to PayUtils.wxPay, which parses it again.
 */
public class WxParams {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
