/*
 * Exercises the page side of the app's web view: the JavaScript interface registered as "user",
 * and the link handling of its WebViewClient. web() opens the in-app browser through the router
 * and returns its WebView, and page() takes the bridge object from that view. The tests call the
 * bridge's methods as a page's script would, then follow the screens those calls start.
 */
package com.torsarex.xiaoErduo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.user.mvp.activities.LoginActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.ResetPasswordActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.SafetyCenterActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.UnbindActivity;
import com.torsarex.xiaoErduo.user.webview.UserJs;
import com.torsarex.xiaoErduo.user.webview.activity.X5WebActivity;
import com.torsarex.xiaoErduo.widget.pay.mvp.activity.PayActivity;
import com.torsarex.xiaoErduo.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A web page calling the app through the "user" bridge: token, reset password, unbind, log out, pay. */
public class WebBridgeTest extends UserTest {

    /** The web view of a page the app shows. */
    private WebView web() throws Exception {
        // The URL passed has a doubled slash after the port; the assertion below shows the screen
        // loads it with a single one.
        ARouter.getInstance().build("/user/x5webactivity").withString("url", "http://127.0.0.1:8080//h5/main.html")
                .withString("title", "账号绑定").navigation();
        idle();
        X5WebActivity web = next(null);
        assertEquals("账号绑定", ((TextView) web.findViewById(R.id.titleTv)).getText().toString());
        WebView view = web.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1:8080/h5/main.html", shadowOf(view).getLastLoadedUrl());
        return view;
    }

    /** The bridge of a web page the app shows, as the page's script sees it. */
    private UserJs page() throws Exception {
        return (UserJs) shadowOf(web()).getJavascriptInterface("user");
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        WebView view = web();
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A link on the same host returns true and is still loaded in this view, so the last
        // loaded URL changes to it.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://127.0.0.1:8080/h5/rules.html"));
        assertEquals("http://127.0.0.1:8080/h5/rules.html", shadowOf(view).getLastLoadedUrl());
        // A link to another host also returns true but leaves the view's URL unchanged; the
        // application starts an ACTION_VIEW intent for it instead, which a browser handles.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://shop.example/item"));
        assertEquals("http://127.0.0.1:8080/h5/rules.html", shadowOf(view).getLastLoadedUrl());
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://shop.example/item", browser.getDataString());
    }

    @Test
    public void pageResetsThePasswordWithACodeAndLogsOut() throws Exception {
        UserInfo me = signedIn("Max");
        UserJs js = page();
        // The bridge gives the page the signed-in user's auth token.
        assertEquals(me.getAuth_token(), js.getToken());

        js.updatePass();
        idle();
        ResetPasswordActivity reset = next(null);
        // The reset screen takes the code of type 2 that the server texted to the user's phone,
        // then a new password.
        type(reset, R.id.edt_verify_code_help, sms(me.getMobile(), 2));
        tap(reset, R.id.btn_verify_next_step);
        type(reset, R.id.edt_password_password_code, "reset12");
        tap(reset, R.id.btn_password_next_step);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());

        // loginOut clears the signed-in user and starts the login screen; signing in there with
        // the new password shows the reset reached the server.
        js.loginOut();
        idle();
        assertNull(userService().getUser());
        LoginActivity login = next(null);
        assertTrue(passwordLogin(login, me.getMobile(), "reset12"));
    }

    @Test
    public void pageUnbindsQqWithACode() throws Exception {
        UserInfo me = signedIn("Ned");
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // With QQ marked as installed, tapping the QQ row in the safety centre binds it, and the
        // status text then shows that.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        SafetyCenterActivity centre = Robolectric.buildActivity(SafetyCenterActivity.class).setup().get();
        waitForIo();
        tap(centre, R.id.rl_qq);
        assertEquals("已绑定", ((TextView) centre.findViewById(R.id.qq_status)).getText().toString());

        UserJs js = page();
        // The bridge call opens the unbind screen, which needs the code of type 7; a newly built
        // safety centre afterwards shows QQ unbound.
        js.unbindThirdAccount("qq", "qq_openid", me.getMobile());
        idle();
        UnbindActivity unbind = next(null);
        type(unbind, R.id.edt_verify_code_help, sms(me.getMobile(), 7));
        tap(unbind, R.id.btn_verify_next_step);
        assertEquals(Activity.RESULT_OK, shadowOf(unbind).getResultCode());

        centre = Robolectric.buildActivity(SafetyCenterActivity.class).setup().get();
        waitForIo();
        assertEquals("未绑定", ((TextView) centre.findViewById(R.id.qq_status)).getText().toString());
    }

    @Test
    public void pagePaymentByWechatEndsWithWechatsAnswer() throws Exception {
        signedIn("Pia");
        // The pay call starts the pay screen with a WeChat order; WeChat is never reached here, so
        // its answer is handed straight to the entry screen.
        page().pay("{\"pay_type\":\"weixin_app\",\"weixin_params\":{\"appid\":\"wx1\",\"prepayid\":\"p1\"},\"id\":7}", 0, "6");
        idle();
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // WeChat, not on the phone here, answers "cancelled" through its entry screen with the request's extData
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        // errCode -2 is WeChat's cancel code, and extData set to the pay route sends the answer
        // back to the pay screen as an intent whose success extra is false.
        cancelled.extData = "/sdk/pay";
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancelled);
        idle();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertFalse(back.getBooleanExtra("success", true));
        // Delivering that intent to the pay screen makes it finish with RESULT_CANCELED.
        pay.newIntent(back);
        assertTrue(pay.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay.get()).getResultCode());
    }
}
