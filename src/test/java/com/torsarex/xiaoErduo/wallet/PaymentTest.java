/*
 * Tests the recharge screen and the web pages' pay screen with no payment app on the device, so
 * each payment here ends unpaid. orders collects the server's wallet orders for one uid. The
 * recharge test checks that each attempt still left an order on the server and no diamonds on the
 * account. The page test checks that the pay screen reports failure and closes.
 */
package com.torsarex.xiaoErduo.wallet;

import static com.torsarex.xiaoErduo.wallet.Screens.tap;
import static com.torsarex.xiaoErduo.wallet.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.mvp.activities.wallet.RechargeDiamondMainActivity;
import com.torsarex.xiaoErduo.widget.pay.mvp.activity.PayActivity;
import com.torsarex.xiaoErduo.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import apiserver.WalletApi;

/** Recharge orders and the web pages' payments, through the served payment SDKs. */
public class PaymentTest extends AppTest {

    private List<JsonObject> orders(UserInfo me) {
        List<JsonObject> mine = new ArrayList<>();
        // The orders map holds every user's orders, so it is filtered by uid; the list keeps the
        // map's iteration order.
        for (JsonObject o : server.wallet.orders.values()) {
            if (o.get("uid").getAsInt() == me.getUid()) {
                mine.add(o);
            }
        }
        return mine;
    }

    @Test
    public void rechargeCreatesOrdersThatStayUnpaidWhenThePaymentSdkReturnsWithoutPaying() throws Exception {
        UserInfo me = signedIn("Ann");
        RechargeDiamondMainActivity recharge = open("/app/recharge");

        // The first tap uses the default method, which gives the alipay_app order checked below;
        // the SDK returns without paying and the failure toast shows once the reply arrives.
        tap(recharge, R.id.rl_recharge);
        until(() -> "充值失败!".equals(toast()));
        assertEquals("充值失败!", toast());
        tap(recharge, R.id.rl_wx);
        tap(recharge, R.id.rl_recharge);
        waitForIo();
        // WeChat is not on the phone; had it run, its answer (here: cancelled) comes back through the entry screen
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // errCode -2 is WeChat's cancel code; the entry screen turns it into the cancel toast.
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        idle();
        assertEquals("充值取消!", toast());

        List<JsonObject> orders = orders(me);
        // Two orders, one per method, each for 6 and still unpaid; the account's diamonds stay 0
        // and the recharge hint stays hidden.
        assertEquals(2, orders.size());
        assertEquals("alipay_app", orders.get(0).get("payment_type").getAsString());
        assertEquals("weixin_app", orders.get(1).get("payment_type").getAsString());
        for (JsonObject o : orders) {
            assertEquals("6", o.get("money").getAsString());
            assertEquals("unpaid", o.get("status").getAsString());
        }
        assertEquals(0, WalletApi.diamonds(server.store.users.get(me.getUid())), 0);
        assertEquals(View.GONE, recharge.findViewById(R.id.ll_rechargeHint).getVisibility());
    }

    @Test
    public void webPagePaymentReportsNoSuccessWhenTheSdkDidNotPay() throws Exception {
        signedIn("Bo");
        ARouter.getInstance().build("/sdk/pay")
                .withString("param", "{\"pay_type\":\"alipay_app\",\"urls\":\"app_id=1&biz_content=%7B%7D&sign=x\",\"id\":7}")
                .navigation();
        idle();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, start).setup();
        // The SDK returns without paying, so the failure toast shows and an intent with success
        // false is started; delivering it to the same controller makes the screen finish without
        // RESULT_OK.
        until(() -> "支付失败".equals(toast()));
        assertEquals("支付失败", toast());
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(false, back.getBooleanExtra("success", true));
        controller.newIntent(back);
        PayActivity pay = controller.get();
        assertTrue(pay.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }
}
