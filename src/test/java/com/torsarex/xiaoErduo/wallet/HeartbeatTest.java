package com.torsarex.xiaoErduo.wallet;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.service.HeartbeatIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * The heartbeat. Its worker loops for the app's life, as on a device, and ends with this class's process
 * (each test class runs in a process of its own), so no other test shares the process with it.
 */
public class HeartbeatTest extends AppTest {

    @Test
    public void theMainScreenStartsTheHeartbeatThatReportsTheUser() throws Exception {
        UserInfo me = signedIn("Eve");
        fromStart();
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && !service.getComponent().getClassName().equals(HeartbeatIntentService.class.getName()));
        assertNotNull(service);
        HeartbeatIntentService heartbeat = Robolectric.buildService(HeartbeatIntentService.class, service).create().get();
        Method handle = HeartbeatIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        Intent start = service;
        Thread worker = new Thread(() -> {
            try {
                handle.invoke(heartbeat, start);
            } catch (Exception ignored) {
            }
        });
        worker.setDaemon(true);
        worker.start();
        until(() -> server.wallet.heartbeats.containsKey(me.getUid()));
    }
}
