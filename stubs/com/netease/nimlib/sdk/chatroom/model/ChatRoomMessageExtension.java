// Stand-in for the NetEase IM SDK's ChatRoomMessageExtension: named by the app's history view only; it reads nothing from it.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class ChatRoomMessageExtension implements Serializable {
}
