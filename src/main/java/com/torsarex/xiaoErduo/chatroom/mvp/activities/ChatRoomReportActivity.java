package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Report of a room member, opened from the member's card with extra "uid" (long). The report
 * itself (reason, text, pictures, sending) is the app's report screen "/user/report_user"; this
 * screen hands the member over to it and closes, so Back returns to the room. It shows nothing
 * itself (no-display theme).
 */
public class ChatRoomReportActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long uid = getIntent().getLongExtra("uid", 0);
        if (uid != 0) {
            ARouter.getInstance().build("/user/report_user")
                    .withInt("uid", (int) uid)
                    .withString("type", "user")
                    .navigation(this);
        }
        finish();
    }
}
