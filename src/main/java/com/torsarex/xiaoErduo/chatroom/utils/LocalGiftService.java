package com.torsarex.xiaoErduo.chatroom.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.frames.database.DbApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.DownloadGift;

import java.io.File;
import java.util.List;

/**
 * Checks the gift and mount animations recorded as downloaded against the files on the device
 * and drops the records whose file is gone, so the room never tries to play a missing file.
 * Runs once per start, then stops itself.
 */
public class LocalGiftService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            List<DownloadGift> gifts = DbApiProxy.getInstance().loadAll(DownloadGift.class);
            if (gifts != null) {
                for (DownloadGift gift : gifts) {
                    String path = gift.getLocalPath();
                    if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
                        DbApiProxy.getInstance().delete(gift);
                    }
                }
            }
            stopSelf(startId);
        }, "LocalGiftService").start();
        return START_NOT_STICKY;
    }
}
