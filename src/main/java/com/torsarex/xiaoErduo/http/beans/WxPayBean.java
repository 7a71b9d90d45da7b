/*
 * Holds the WeChat pay order reply: a single nested object with the values a WeChat PayReq needs,
 * each read back as a String through getters.
 */
package com.torsarex.xiaoErduo.http.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Order answer of getDiamonWxdOrder for WeChat pay.
 */
public class WxPayBean {

    /**
     * Null if the reply lacks weixin_params, and then every nested value is unreachable.
     */
    private WeixinParamsBean weixin_params;

    public WeixinParamsBean getWeixin_params() {
        return weixin_params;
    }

    /**
     * The fields of a WeChat PayReq.
     */
    public static class WeixinParamsBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword and cannot name a field, so Gson maps the JSON key "package"
         * onto packageX through this annotation.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as text because it is passed on as a string field.
         */
        private String timestamp;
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

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
