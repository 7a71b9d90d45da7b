/*
 * Starts WeChat or Alipay payments for an Activity and turns the Alipay outcome into a toast plus
 * navigation to the "/sdk/pay" route with a success flag. wxPay parses a JSON string into
 * WxParams, registers the app id with the WeChat SDK and sends a PayReq. alipay runs the blocking
 * payV2 call on a new thread and posts the result map to mHandler, which handles it on the thread
 * that created this object.
 */
package com.torsarex.xiaoErduo.widget.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtils {
    private static final String TAG = "PayUtils";
    private Activity mContext;

    public PayUtils(Activity mContext) {
        this.mContext = mContext;
    }

    public void wxPay(String data) {
        WxParams params = new Gson().fromJson(data, WxParams.class);
        // If Gson yields null, for example for an empty string, nothing is sent.
        if (params != null) {
            String APP_ID = params.getAppid();
            // The app id comes from the parsed params, so the API is created and registered on
            // every call.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, APP_ID);
            wxapi.registerApp(APP_ID);
            final PayReq request = new PayReq();
            request.appId = params.getAppid();
            request.partnerId = params.getPartnerid();
            request.prepayId = params.getPrepayid();
            request.nonceStr = params.getNoncestr();
            // PayReq carries the timestamp as a String, so the getter's value is converted by
            // concatenation.
            request.timeStamp = params.getTimestamp() + "";
            request.packageValue = params.getPackageX();
            request.sign = params.getSign();
            request.extData = "/sdk/pay";
            wxapi.sendReq(request);
            Log.e(TAG, "APP_ID = " + APP_ID);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" gives the success toast and success=true. "6001" gives the
                    // cancel toast and any other status gives the failure toast, and both navigate
                    // with success=false, which PayActivity reads in onNewIntent.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toasty.showTip(mContext, true, "付款成功");
                        //跳转到支付结果页面
                        ARouter.getInstance().build("/sdk/pay").withBoolean("success", true).navigation();
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toasty.showTip(mContext, false, "付款取消");
                        } else {
                            Toasty.showTip(mContext, false, "支付失败");
                        }
                        //跳转到支付结果页面
                        ARouter.getInstance().build("/sdk/pay").withBoolean("success", false).navigation();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     *
     * @param orderinfo
     */
    public void alipay(final String orderinfo) {
        // payV2 blocks until the Alipay flow ends, so it runs off the calling thread. The false
        // argument turns off the SDK's loading dialog.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(orderinfo, false);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
