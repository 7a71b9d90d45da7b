/*
 * Runs a one-shot background check of chat-room gift assets. The last accepted check result, saved
 * under the "giftUp" preference, is sent as the JSON body of checkGift. The reply lists an HTML
 * bundle plus gift, goods and role entries, each with an update flag. Flagged entries are
 * downloaded through GiftFileImp and recorded in the database, and unflagged gifts whose local
 * folder is missing are fetched again. The reply is saved back as the next request body only when
 * no flagged download failed, and the service stops itself after either callback.
 */
package com.torsarex.xiaoErduo.chatroom.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.DbApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.DownloadGift;
import com.torsarex.xiaoErduo.base.frames.database.tables.LocalHtml;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.GiftCheckBean;
import com.torsarex.xiaoErduo.chatroom.utils.GiftFileImp;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GiftService extends Service {
    private static final String TAG="GiftService";
    /**
     * One GiftFileImp instance serves every download of a check, for the HTML bundle and for all
     * item lists.
     */
    private GiftFileImp fileImp=new GiftFileImp();
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started, and each start runs
        // one check.
        return null;
    }
    @SuppressLint("CheckResult")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reads the reply stored by the success path below, so every check sends back the previous
        // fully downloaded result for the server to compare against.
        String content = (String) SharedPreferenceUtils.getInstance().getConfig("giftUp","");
        Logy.e(TAG," , content = "+content);
        // Both subscribeOn and observeOn use the io scheduler, so the downloads inside onSuccess
        // run on a background thread and never on the main thread.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .checkGift(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<GiftCheckBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<GiftCheckBean> bean) {
                        GiftCheckBean data = bean.getData();
                        Logy.e(TAG," 更新------data != null --- "+(data != null));
                        if(data != null){
                            GiftCheckBean.HtmlBean html = data.getHtml();
                            if(html.getUpdate()==1){
                                Logy.e(TAG," 更新HTML------");
                                // The returned local path is stored with the fixed id 0L, so the
                                // HTML entry is always keyed to that one id rather than to the
                                // server's data.
                                String htmlPath = fileImp.downHtml(html.getPath(),getApplication());// 下载html资源文件
                                DbApiProxy.getInstance().insertOrUpdate(new LocalHtml(0L,htmlPath));
                            }
                            // Only failed downloads of flagged items clear this flag; a failed
                            // re-download of a missing folder in the else branch does not, so the
                            // reply can still be saved in that case.
                            boolean allDownloaded = true;
                            List<GiftCheckBean.GiftBean> giftList = data.getGift();
                            for (GiftCheckBean.GiftBean bean1:giftList){
                                if(bean1.getUpdate()==1){
                                    Logy.e(TAG," 更新礼物------id = "+bean1.getId());
                                    // An empty result from down() counts as a failure; on success
                                    // the row is keyed by the item id and holds the remote path,
                                    // the local result and the version.
                                    String down = fileImp.down(bean1,getApplication());
                                    if(!TextUtils.isEmpty(down)){
                                        DbApiProxy.getInstance().insertOrUpdate(new DownloadGift(bean1.getId(),bean1.getPath(),down,bean1.getVersion()));
                                    }else {
                                        allDownloaded = false;
                                    }
                                }else {
                                    if(giftList.size()>0){
                                        // The folder is external storage +
                                        // "/Android/data/<package>/files/gift/<id>", so gift 12 is
                                        // checked at ".../files/gift/12"; its existence is the
                                        // only test for a local copy.
                                        File fileFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+
                                                getApplicationContext().getPackageName()+"/files/gift/"+bean1.getId());
                                        if(!fileFolder.exists()){// 本地礼物文件夹不存在时重新下载
                                            Logy.e(TAG," 更新礼物------id = "+bean1.getId());
                                            String down = fileImp.down(bean1,getApplication());
                                            if(!TextUtils.isEmpty(down)){
                                                DbApiProxy.getInstance().insertOrUpdate(new DownloadGift(bean1.getId(),bean1.getPath(),down,bean1.getVersion()));
                                            }
                                        }
                                    }
                                }
                            }
                            // Goods and roles use the same flagged-download rule as gifts, but
                            // unflagged entries in these lists get no folder check and are never
                            // re-downloaded.
                            List<GiftCheckBean.GiftBean> goods = data.getGoods();
                            for (GiftCheckBean.GiftBean bean1:goods){
                                if(bean1.getUpdate()==1){
                                    Logy.e(TAG," 更新座驾------id = "+bean1.getId());
                                    String down = fileImp.down(bean1,getApplication());
                                    if(!TextUtils.isEmpty(down)){
                                        DbApiProxy.getInstance().insertOrUpdate(new DownloadGift(bean1.getId(),bean1.getPath(),down,bean1.getVersion()));
                                    }else {
                                        allDownloaded = false;
                                    }
                                }
                            }
                            List<GiftCheckBean.GiftBean> role = data.getRole();
                            for (GiftCheckBean.GiftBean bean1:role){
                                if(bean1.getUpdate()==1){
                                    Logy.e(TAG," 更新闪聊角色------id = "+bean1.getId());
                                    String down = fileImp.down(bean1,getApplication());
                                    if(!TextUtils.isEmpty(down)){
                                        DbApiProxy.getInstance().insertOrUpdate(new DownloadGift(bean1.getId(),bean1.getPath(),down,bean1.getVersion()));
                                    }else {
                                        allDownloaded = false;
                                    }
                                }
                            }
                            // The whole response is saved after the loops only when no flagged
                            // download came back empty, and becomes the next request body.
                            if(allDownloaded){
                                // The whole data bean is serialised, including its update flags,
                                // so the next request repeats exactly what this reply said.
                                Gson gson=new Gson();
                                String json = gson.toJson(data);
                                SharedPreferenceUtils.getInstance().addConfig("giftUp",json);
                            }
                        }
                        // Reached whether or not data was null, so one start always ends with the
                        // service stopping after the check finishes.
                        stopSelf();
                    }

                    @Override
                    public void onErrors(String message) {
                        // On error nothing is saved, so the next start sends the same stored body
                        // again.
                        stopSelf();
                    }
                });
        return super.onStartCommand(intent, flags, startId);
    }
}
