package com.torsarex.xiaoErduo.wallet;

import android.app.Activity;
import android.os.Build;
import com.alipay.sdk.app.PayTask;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.utils.PhoneUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import java.util.Arrays;
import java.util.Map;

public class ScratchTest extends AppTest {
    @Test
    public void explore() throws Exception {
        System.out.println("ABIS " + Arrays.toString(Build.SUPPORTED_ABIS) + " FP " + Build.FINGERPRINT + " MODEL " + Build.MODEL + " HW " + Build.HARDWARE + " PRODUCT " + Build.PRODUCT + " MAN " + Build.MANUFACTURER);
        System.out.println("SIM " + PhoneUtils.isSimulator(RuntimeEnvironment.getApplication()) + " NOTREAL " + PhoneUtils.checkIsNotRealPhone());
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        IWXAPI api = WXAPIFactory.createWXAPI(a, "wxabc");
        System.out.println("REG " + api.registerApp("wxabc"));
        PayReq r = new PayReq(); r.appId = "wxabc"; r.partnerId = "p"; r.prepayId = "q"; r.packageValue = "Sign=WXPay"; r.nonceStr = "n"; r.timeStamp = "1"; r.sign = "s";
        System.out.println("SEND " + api.sendReq(r));
        final Object[] res = new Object[1];
        Thread t = new Thread(() -> { try { Map<String, String> m = new PayTask(a).payV2("app_id=1&biz_content=x&sign=y", true); res[0] = m; } catch (Throwable e) { res[0] = e; } });
        long t0 = System.currentTimeMillis();
        t.start();
        for (int i = 0; i < 100 && t.isAlive(); i++) { Thread.sleep(100); idle(); }
        System.out.println("PAY after " + (System.currentTimeMillis() - t0) + " alive " + t.isAlive() + " res " + res[0]);
        System.out.println("STARTED " + org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
    }
}
