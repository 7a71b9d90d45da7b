package com.netease.nim.uikit.common;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Util {
	public static <T> T getExtra(IMMessage message, String key, T defaultValue) {
		if (message == null) {
			return defaultValue;
		}
		
		Map<String, Object> remoteExtension = message.getRemoteExtension();
		if (remoteExtension == null || remoteExtension.size() <= 0) {
			return defaultValue;
		}
		
		Object res = remoteExtension.get(key);
		if (res == null || !defaultValue.getClass().isInstance(res)) {
			return defaultValue;
		}
		
		return (T)res;
	}

	public static int getIntExtra(IMMessage message,String key){
		if(message==null)
			return -1;
		Map<String, Object> remoteExtension = message.getRemoteExtension();
		if (remoteExtension == null||remoteExtension.get(key)==null)
			return -1;
		Object res = remoteExtension.get(key);
		if (res instanceof Integer)
			return (int) res;
		else if (TextUtils.isDigitsOnly(res.toString()))
			return Integer.valueOf(res.toString());
		else
			return -1;
	}

	public static int getMessageExtraType(IMMessage moMessage){
		return getExtra(moMessage,"type",-1);
	}

	public static IMMessage getConversionLastMessage(RecentContact conversation){
		List<IMMessage> messageList = NIMSDK.getMsgService().queryMessageListByUuidBlock(Collections.singletonList(conversation.getRecentMessageId()));
		if (messageList != null && messageList.size() > 0) {
			return messageList.get(0);
		}
		return null;
	}

	public static int getConversionUnReadCount(RecentContact conversation) {
		if (conversation == null) {
			return 0;
		}
		int unreadCount = 0;

		// 单聊
		if (conversation.getSessionType() == SessionTypeEnum.P2P) {
			unreadCount += conversation.getUnreadCount();
		} else if (conversation.getSessionType() == SessionTypeEnum.Team) {  // 群组会话

		}
		return unreadCount;
	}

	public static int getAllConversionUnReadCount() {
		int unreadCount = 0;
		// 其他所有会话
		MsgService msgService = NIMClient.getService(MsgService.class);
		List<RecentContact> recentContacts = msgService.queryRecentContactsBlock();
		if (recentContacts == null || recentContacts.size() == 0) {
			return 0;
		}

		for (RecentContact contact : recentContacts) {
			if("admin".equalsIgnoreCase(contact.getContactId())) {
				continue;
			}
			unreadCount += getConversionUnReadCount(contact);
		}
		return unreadCount;
	}
}
