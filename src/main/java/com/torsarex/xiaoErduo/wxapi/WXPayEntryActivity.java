package com.torsarex.xiaoErduo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torsarex.xiaoErduo.R;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here after a payment. The result code ("0" paid, "-1" failed, "-2" cancelled) goes
 * to the EventBus as a String, where the recharge screen's getWxCode takes it; a payment PayUtils
 * made for the pay screen goes back to it with the success flag, as Alipay's does. Then this
 * screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(String.valueOf(resp.errCode));
            if ("/sdk/pay".equals(((PayResp) resp).extData)) {
                ARouter.getInstance().build("/sdk/pay").withBoolean("success", resp.errCode == BaseResp.ErrCode.ERR_OK).navigation();
            }
        }
        finish();
    }
}
