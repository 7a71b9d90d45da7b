package com.torsarex.xiaoErduo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.DbApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.AD_A;
import com.torsarex.xiaoErduo.base.frames.database.tables.AD_B;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.mvp.activities.IndexActivity;
import com.torsarex.xiaoErduo.service.IADService;
import com.torsarex.xiaoErduo.user.mvp.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The base layer's rules as the app's flows use them: the local database, the body protocol and the error paths. */
public class BaseLayerTest extends AppTest {
    private static final long YEAR_2100 = 4102444800L;

    private static JsonObject ad(long id, int where, String title, long start, long end) {
        JsonObject ad = new JsonObject();
        ad.addProperty("id", id);
        ad.addProperty("deliveaddress", where);
        ad.addProperty("title", title);
        ad.addProperty("imgpic", "ad" + id + ".png");
        ad.addProperty("start_time", start);
        ad.addProperty("end_time", end);
        return ad;
    }

    /**
     * The start-up ads, fetched as the main screen does (DES bodies decoded by the app's converter), are
     * stored one row per ad however often they are fetched, and the start shows the one valid now.
     */
    @Test
    public void startUpAdsAreStoredOncePerAdAndTheOneValidNowIsShown() throws Exception {
        signedIn("Ann");
        server.core.adverts.add(ad(1, 1, "春季活动", 0, YEAR_2100));
        server.core.adverts.add(ad(2, 1, "未开始", YEAR_2100, YEAR_2100 + 86400));
        server.core.adverts.add(ad(3, 2, "默认", 0, YEAR_2100));
        IADService ads = (IADService) ARouter.getInstance().build("/app/adservice").navigation();
        DbApiProxy db = DbApiProxy.getInstance();

        ads.fetchStartUpAD();
        until(() -> db.loadAll(AD_B.class).size() == 1);
        server.core.adverts.get(0).addProperty("title", "夏季活动");
        ads.fetchStartUpAD();
        until(() -> "夏季活动".equals(db.loadById(AD_A.class, 1).getTitle()));
        assertEquals(2, db.loadAll(AD_A.class).size());

        List<AD_A> now = ads.getStartUpA();
        assertEquals(1, now.size());
        assertEquals(Long.valueOf(1), now.get(0).getId());

        ActivityController<IndexActivity> start = Robolectric.buildActivity(IndexActivity.class).setup();
        waitForIo();
        assertEquals(1, ((ViewPager) start.get().findViewById(R.id.vp)).getAdapter().getCount());
        TextView skip = start.get().findViewById(R.id.jumpTv);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(skip.getText().toString().startsWith("跳过"));
        start.pause().stop().destroy();
    }

    /** The answer to an ad request as a presenter makes it: "ok" or the message BaseObservable gives. */
    private static String adsAnswer() {
        String[] answer = new String[1];
        HttpApiProxy.getInstance().create(ApiInterface.class).getAd(1)
                .compose(RxUtils.scheduler())
                .subscribeWith(new BaseObservable<ResponseBean<List<AD_A>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<AD_A>> response) {
                        answer[0] = "ok";
                    }

                    @Override
                    public void onErrors(String msg) {
                        answer[0] = msg;
                    }
                });
        until(() -> answer[0] != null);
        return answer[0];
    }

    /**
     * A 5xx gives the fixed message and keeps the session; a 403 (the session ended on the server) met by the
     * main screen's ad fetch logs the user out to the login screen.
     */
    @Test
    public void serverErrorsGiveTheirMessageAndAnEndedSessionLogsOut() throws Exception {
        UserInfo me = signedIn("Bo");
        server.core.down = true;
        assertEquals("服务器错误", adsAnswer());
        assertNotNull(userService().getUser());
        server.core.down = false;
        assertEquals("ok", adsAnswer());

        server.store.signOut(server.store.users.get(me.getUid()));
        ((IADService) ARouter.getInstance().build("/app/adservice").navigation()).fetchStartUpAD();
        until(() -> userService().getUser() == null);
        assertEquals(LoginActivity.class, next(null).getClass());
    }
}
