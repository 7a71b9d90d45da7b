/*
 * Exercises the wallet screens end to end under Robolectric against the local API server. The
 * tests cover balances and the real-name gate from the mine tab, charm-to-diamond exchange, and
 * withdrawal behind the pay password. They also cover the charm history, binding the Alipay
 * account, and setting or changing the pay password with an SMS code. Tests seed a user's record
 * through account, open screens with build or by tapping through, and assert on screen text and on
 * the stored record afterwards. Build.SUPPORTED_ABIS is captured per test instance and written
 * back after each test, because one test overwrites it.
 */
package com.torsarex.xiaoErduo.wallet;

import static com.torsarex.xiaoErduo.wallet.Screens.tap;
import static com.torsarex.xiaoErduo.wallet.Screens.confirm;
import static com.torsarex.xiaoErduo.wallet.Screens.password;
import static com.torsarex.xiaoErduo.wallet.Screens.toast;
import static com.torsarex.xiaoErduo.wallet.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.mvp.activities.AppMainActivity;
import com.torsarex.xiaoErduo.mvp.activities.MyWallet_charm_Activity;
import com.torsarex.xiaoErduo.mvp.activities.RealNameActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.CashAccountMainActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.CashPwdActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.CharmHistoryActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.ConversionDepositActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.ConversionDiamondActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.TxResultActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.TxStatusActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.WalletSettingActivity;
import com.torsarex.xiaoErduo.mvp.fragments.NewMineFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import apiserver.WalletApi;

/** The wallet, its gates, exchange, withdrawal, histories, account and password. */
public class WalletTest extends AppTest {
    /**
     * Read when the test instance is created, before any test body changes the static field.
     */
    private final String[] abis = Build.SUPPORTED_ABIS;

    @After
    public void restoreAbis() {
        // Puts the saved array back so that later tests in the same process do not inherit the
        // x86_64 or arm64-v8a value set in the first test.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", abis);
    }

    /**
     * Returns the server's own record for the user. addProperty on it changes what the server
     * answers, and reading it after a request shows what the server wrote.
     */
    private JsonObject account(UserInfo me) {
        return server.store.users.get(me.getUid());
    }

    /**
     * setup creates, starts and resumes the activity, and waitForIo then lets its first requests
     * finish so its views show server data.
     */
    private static <T extends Activity> T build(Class<T> cls) {
        T a = Robolectric.buildActivity(cls).setup().get();
        waitForIo();
        return a;
    }

    @Test
    public void walletFromTheMineTabShowsBalancesAndSendsUnverifiedUsersToRealName() throws Exception {
        UserInfo me = signedIn("Ann");
        // Balances are put in the store before the app starts, so the wallet screen reads 12.5 and
        // 800 from the server.
        account(me).addProperty("diamonds", 12.5);
        account(me).addProperty("charm", 800);
        AppMainActivity main = fromStart();
        tap(main, R.id.mineradio);
        waitForIo();
        // The wallet row lives in NewMineFragment, which is found among the main screen's attached
        // fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                f.getView().findViewById(R.id.mywalletlayout).performClick();
            }
        }
        MyWallet_charm_Activity wallet = next(main);
        assertEquals("12.5", text(wallet, R.id.diamond_num));
        assertEquals("800", text(wallet, R.id.charm_num));
        assertEquals("未绑定", text(wallet, R.id.tv_zfbStatus));

        // the face check needs a phone: not on a PC-hosted (x86) Android
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"x86_64"});
        // With x86_64 as the only ABI, confirming the bind dialog ends in a toast and opens no
        // screen. With arm64-v8a, the same taps open RealNameActivity carrying the user's mobile.
        tap(wallet, R.id.rl_bindZfb);
        confirm(wallet);
        assertEquals("请先使用真机进行扫脸实名认证", toast());
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});
        tap(wallet, R.id.rl_bindZfb);
        confirm(wallet);
        RealNameActivity realName = next(null);
        assertEquals(me.getMobile(), realName.mPhone);
    }

    @Test
    public void charmToDiamondsMovesBothBalancesOnlyWithTheRightPassword() throws Exception {
        UserInfo me = signedIn("Bo");
        account(me).addProperty("charm", 1000);
        server.wallet.setPayPassword(account(me), "123456");
        MyWallet_charm_Activity wallet = build(MyWallet_charm_Activity.class);
        tap(wallet, R.id.tv_conversion_diamond);
        ConversionDiamondActivity exchange = next(wallet);
        type(exchange, R.id.et_diamond, "500");

        // First attempt with a wrong password: the toast reports it, and neither balance changes.
        tap(exchange, R.id.rl_submit);
        password("654321");
        waitForIo();
        assertEquals("提现密码错误", toast());
        assertEquals(1000, WalletApi.charm(account(me)));
        assertEquals(0, WalletApi.diamonds(account(me)), 0);

        // With the right password, 500 charm leaves the account and the diamonds gained follow
        // WalletApi.CHARM_PER_DIAMOND, so the check keeps to the server's rate.
        tap(exchange, R.id.rl_submit);
        password("123456");
        waitForIo();
        assertEquals(500, WalletApi.charm(account(me)));
        assertEquals(500 / WalletApi.CHARM_PER_DIAMOND, WalletApi.diamonds(account(me)), 0);
        assertTrue(exchange.isFinishing());
    }

    @Test
    public void withdrawalShowsItsStatusAndAppearsInTheCharmHistory() throws Exception {
        UserInfo me = signedIn("Cy");
        // The real name and account are seeded on the record, so the withdrawal has a named
        // account to pay.
        account(me).addProperty("realname", "张三");
        account(me).addProperty("alipay_account", "cy@example.com");
        account(me).addProperty("charm", 1500);
        server.wallet.setPayPassword(account(me), "123456");
        MyWallet_charm_Activity wallet = build(MyWallet_charm_Activity.class);
        tap(wallet, R.id.tv_withdraw);
        ConversionDepositActivity deposit = next(wallet);
        // 150 is refused with a toast right after the tap, before any password prompt, because it
        // is not a multiple of 100.
        type(deposit, R.id.et_charm, "150");
        tap(deposit, R.id.Rl_commit);
        assertEquals("兑换的魅力值需为100的倍数!", toast());

        // Withdrawing 1000 of 1500 charm leaves 500, and the status screen shows ¥95.00 paid to
        // the seeded account.
        type(deposit, R.id.et_charm, "1000");
        tap(deposit, R.id.Rl_commit);
        password("123456");
        waitForIo();
        TxStatusActivity status = next(deposit);
        assertEquals("¥95.00", text(status, R.id.money));
        assertEquals("cy@example.com", text(status, R.id.account));
        assertEquals(500, WalletApi.charm(account(me)));

        CharmHistoryActivity history = build(CharmHistoryActivity.class);
        // The history is opened fresh; row 0 is the withdrawal just made, and its detail repeats
        // the amount and names the account in its title.
        tapRow(history.findViewById(R.id.rv_tx_history), 0);
        TxResultActivity result = next(history);
        assertEquals("¥95.00", text(result, R.id.tx_money));
        assertEquals("提现-支付宝(cy@example.com)", text(result, R.id.tx_title));
    }

    @Test
    public void settingsBindTheAccountAndSetThenChangeThePasswordWithItsCode() throws Exception {
        UserInfo me = signedIn("Di");
        account(me).addProperty("realname", "李四");
        WalletSettingActivity settings = build(WalletSettingActivity.class);
        tap(settings, R.id.rl_cash_account);
        waitForIo();
        CashAccountMainActivity bind = next(settings);
        type(bind, R.id.et_zfbAccount, "di@example.com");
        tap(bind, R.id.rl_submit);
        waitForIo();
        assertEquals("di@example.com", account(me).get("alipay_account").getAsString());

        // With no pay password stored, rl_txPwd opens CashPwdActivity to set one; once one is
        // stored, the same tap opens it titled for changing.
        tap(settings, R.id.rl_txPwd);
        waitForIo();
        CashPwdActivity set = next(settings);
        type(set, R.id.et_zfbPwd, "123456");
        tap(set, R.id.rl_submit);
        waitForIo();
        assertEquals("123456", server.wallet.payPassword(me.getUid()));

        tap(settings, R.id.rl_txPwd);
        waitForIo();
        CashPwdActivity change = next(settings);
        assertEquals("修改提现密码", text(change, R.id.tv_title));
        // Requests an SMS code, which the server keeps in smsCodes under the mobile followed by
        // "/6"; the typed code 000000 is refused, and the password stays 123456.
        tap(change, R.id.tv_zfbPwd_second);
        waitForIo();
        type(change, R.id.et_zfbPwd, "654321");
        type(change, R.id.et_zfbPwd_yzm, "000000");
        tap(change, R.id.rl_submit);
        waitForIo();
        assertEquals("验证码错误", toast());
        assertEquals("123456", server.wallet.payPassword(me.getUid()));

        // A fresh code is requested and the stored code is typed in. The password field still
        // holds 654321, so the change goes through, and the used code is removed from smsCodes.
        tap(change, R.id.tv_zfbPwd_second);
        waitForIo();
        type(change, R.id.et_zfbPwd_yzm, server.store.smsCodes.get(me.getMobile() + "/6"));
        tap(change, R.id.rl_submit);
        waitForIo();
        assertEquals("654321", server.wallet.payPassword(me.getUid()));
        assertNull(server.store.smsCodes.get(me.getMobile() + "/6"));
    }

    @Test
    public void changingThePasswordWithOnlyTheCodeKeepsTheOldPassword() throws Exception {
        UserInfo me = signedIn("Di");
        server.wallet.setPayPassword(account(me), "123456");
        WalletSettingActivity settings = build(WalletSettingActivity.class);
        tap(settings, R.id.rl_txPwd);
        waitForIo();
        CashPwdActivity change = next(settings);
        assertEquals("修改提现密码", text(change, R.id.tv_title));
        tap(change, R.id.tv_zfbPwd_second);
        waitForIo();
        // Only the code is typed and the password field stays empty, so the screen refuses with a
        // toast and the server keeps 123456.
        type(change, R.id.et_zfbPwd_yzm, server.store.smsCodes.get(me.getMobile() + "/6"));
        tap(change, R.id.rl_submit);
        waitForIo();
        assertEquals("请输入密码!", toast());
        assertEquals("123456", server.wallet.payPassword(me.getUid()));
    }
}
