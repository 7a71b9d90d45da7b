// Stand-in for the NetEase IM SDK's MsgAttachment: a message body the hub carries as the JSON from toJson.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
