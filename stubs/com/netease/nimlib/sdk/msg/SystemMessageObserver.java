// Stand-in for the NetEase IM SDK's SystemMessageObserver: new system notices for the signed-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

public class SystemMessageObserver {
    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        NIMHub.get().observe(NIMHub.SYSTEM, observer, register);
    }
}
