/*
 * Loads start-up ads from the server into the local database and reads them back. fetchStartUpAD
 * requests groups 1 and 2 together, storing group 1 as AD_A rows and group 2 copied into AD_B
 * rows; the getters read only those tables, so they see new ads only after a fetch completes.
 */
package com.torsarex.xiaoErduo.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.base.frames.database.DbApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.AD_A;
import com.torsarex.xiaoErduo.base.frames.database.tables.AD_B;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter registers this provider under this path, so callers obtain it through the router.
 */
@Route(path = "/app/adservice")
public class IADServiceImp implements IADService {
    @Override
    public void fetchStartUpAD() {
        // zip runs the combiner once both getAd requests have emitted; if either fails, the
        // combiner never runs and nothing is stored.
        Observable.zip(
                HttpApiProxy.getInstance().create(ApiInterface.class).getAd(1),
                HttpApiProxy.getInstance().create(ApiInterface.class).getAd(2),
                new BiFunction<ResponseBean<List<AD_A>>, ResponseBean<List<AD_A>>, String>() {
                    @Override
                    public String apply(ResponseBean<List<AD_A>> listResponseBean, ResponseBean<List<AD_A>> listResponseBean2) throws Exception {
                        {
                            List<AD_A> ads = listResponseBean.getData();
                            // An empty group leaves existing AD_A rows untouched.
                            if (!ads.isEmpty()) {
                                DbApiProxy.getInstance().insertOrReplaceTx(ads.toArray(new AD_A[0]));
                            }
                        }
                        {
                            // the second ad group is stored as AD_B rows
                            List<AD_A> ads = listResponseBean2.getData();
                            if (!ads.isEmpty()) {
                                List<AD_B> bs = new ArrayList<>();
                                // Fields are copied one by one into the separate AD_B type, so a
                                // field added to both types must also be copied here.
                                for (AD_A ad : ads) {
                                    AD_B b = new AD_B();
                                    b.setId(ad.getId());
                                    b.setAddress(ad.getAddress());
                                    b.setDeliveaddress(ad.getDeliveaddress());
                                    b.setDescribe(ad.getDescribe());
                                    b.setEnd_time(ad.getEnd_time());
                                    b.setImgpic(ad.getImgpic());
                                    b.setStart_time(ad.getStart_time());
                                    b.setTitle(ad.getTitle());
                                    b.setType(ad.getType());
                                    b.setUrlid(ad.getUrlid());
                                    bs.add(b);
                                }
                                DbApiProxy.getInstance().insertOrReplaceTx(bs.toArray(new AD_B[0]));
                            }
                        }
                        // The string carries no data; it only signals that both groups were
                        // handled.
                        return "";
                    }
                }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribeWith(
                new BaseObservable<String>() {
                    @Override
                    public void onErrors(String msg) {

                    }

                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }
        );
    }

    @Override
    public List<AD_A> getStartUpA() {
        // Current epoch seconds bound to both placeholders, so only ads whose start-to-end range
        // contains now are returned, both ends inclusive; with c = 1000, a row spanning 900 to
        // 1000 matches and one starting at 1001 does not.
        long c = System.currentTimeMillis() / 1000;
        return DbApiProxy.getInstance().customQuery(AD_A.class,
                "WHERE ?>=T.START_TIME AND ?<=T.END_TIME",
                new String[]{c + "", c + ""});
    }

    @Override
    public AD_B getStartUpB() {
        return DbApiProxy.getInstance().loadFirst(AD_B.class);
    }

    int TYPE_BROWER = 5;

    @Override
    public void jump(int target) {
    }

    int TYPE_RECHARGE = 1;    //type=1充值页面
    int TYPE_HTML = 4;        //type=4外部链接
    int TYPE_USERCENTER = 3;  //type=3个人中心
    int TYPE_CHATROOM = 2;    //type=2进入聊天室

    /**
     * IProvider hook ARouter calls when the provider is first created; nothing here needs setup.
     */
    @Override
    public void init(Context context) {

    }
}
