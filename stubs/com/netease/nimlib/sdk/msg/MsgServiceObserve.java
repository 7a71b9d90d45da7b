// Stand-in for the NetEase IM SDK's MsgServiceObserve: incoming P2P messages, broadcasts and recent-contact changes.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * In the SDK an interface with many more observers; here three hub feeds.
 */
public class MsgServiceObserve {
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NIMHub.get().observe(NIMHub.P2P_MESSAGES, observer, register);
    }

    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        NIMHub.get().observe(NIMHub.BROADCAST, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        NIMHub.get().observe(NIMHub.RECENT, observer, register);
    }
}
