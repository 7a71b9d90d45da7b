package com.torsarex.xiaoErduo.sdks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.sdks.agore.AgoreManager;
import com.torsarex.xiaoErduo.sdks.agore.SpeaklEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.IRtcEngineEventHandler;

/** The room's voice channel through the app's engine holder, as the room's presenter and panels call it. */
public class VoiceChannelTest extends AppTest {
    private final List<SpeaklEvent> heard = new ArrayList<>();

    /** Subscribed as the room's seat list (MicksFragment) is. */
    @Subscribe
    public void onRecivedSpeaklEvent(SpeaklEvent event) {
        heard.add(event);
    }

    /** The own volume of the last report: uid 0 is the user, whose seat ripples while it is above 0. */
    private int myVolume() {
        assertFalse(heard.isEmpty());
        for (IRtcEngineEventHandler.AudioVolumeInfo s : heard.get(heard.size() - 1).getSpeakers()) {
            if (s.uid == 0) {
                return s.volume;
            }
        }
        throw new AssertionError("no report of the user");
    }

    @After
    public void endVoice() throws Exception {
        EventBus.getDefault().unregister(this);
        AgoreManager.getInstance(RuntimeEnvironment.getApplication()).leaveChanel();
    }

    @Test
    public void hostJoinsTheRoomChannelAndItsSpeakingIsReported() throws Exception {
        UserInfo host = signedIn("Host");
        EventBus.getDefault().register(this);
        AgoreManager voice = AgoreManager.getInstance(RuntimeEnvironment.getApplication());

        // as ChatroomMainPresenter joins after entering the room: the room id, the uid, role 1, microphone closed
        assertTrue(voice.joinChanel(null, "4201", "info", host.getUid(), 1) >= 0);
        voice.setOpenMicPhone(false);
        advance(600);
        boolean joined = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AgoreManager")) {
            joined |= item.msg.equals("joined channel 4201 as " + host.getUid());
        }
        assertTrue(joined);
        assertEquals("4201", voice.getLastChatRoomId());
        assertEquals(0, myVolume());

        // the panel's microphone button opens it: the host's seat is reported speaking
        voice.setOpenMicPhone(!voice.isMicPhoneOpen());
        advance(600);
        assertTrue(myVolume() > 0);
        // off the seat the user only listens
        voice.UpMic(false);
        advance(600);
        assertEquals(0, myVolume());

        // entering another room leaves this one; leaving ends the reports
        voice.joinChanel(null, "4202", "info", host.getUid(), 1);
        assertTrue(voice.isSame("4202"));
        voice.leaveChanel();
        assertNull(voice.getLastChatRoomId());
        heard.clear();
        advance(1200);
        assertTrue(heard.isEmpty());
    }
}
