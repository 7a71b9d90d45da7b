/*
 * Sends a heartbeat request every five minutes from the IntentService worker thread until the
 * service is destroyed. The loop checks wall-clock time once a second against the last send, and
 * onDestroy ends it through a shared flag.
 */
package com.torsarex.xiaoErduo.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;

public class HeartbeatIntentService extends IntentService {

   /**
    * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
    */
   private final long interval = 5 * 60 * 1000;//5分钟心跳间隔
    public HeartbeatIntentService(String name) {
        super(name);
    }
    /**
     * Android instantiates the service through this no-argument constructor, so the API client is
     * created here; the named constructor leaves it null.
     */
    public HeartbeatIntentService() {
        this("HeartbeatIntentService");
        apiInterface =  HttpApiProxy.getInstance().create(ApiInterface.class) ;
    }
    private ApiInterface apiInterface ;
    /**
     * Volatile because onDestroy writes it on the main thread while the loop reads it on the
     * worker thread.
     */
    private volatile boolean stopped = false;

    @Override
    public void onDestroy() {
        stopped = true;
        super.onDestroy();
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onHandleIntent(@Nullable Intent intent) {
        // Starting at 0 makes the first check pass, so a heartbeat goes out at once; before then
        // moves only when a request is sent.
        long before = 0;
        // This loop runs until the service is destroyed, so the service's single worker thread stays busy and no later
        // intent reaches onHandleIntent.
        while (!stopped){
           long current =  System.currentTimeMillis() ;
           if( current - before >= interval) {
               apiInterface
                       .heartbeat()
                       .subscribeWith(new BaseObservable<ResponseBean>() {
                           @Override
                           public void onErrors(String msg) {

                           }

                           @Override
                           public void onSuccess(ResponseBean responseBean) {

                           }
                       }) ;
               before = current ;
           }
           // Checks once a second instead of spinning the worker thread.
           SystemClock.sleep(1000);
        }
    }
}
