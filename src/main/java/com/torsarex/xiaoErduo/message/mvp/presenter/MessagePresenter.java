/*
 * loadMessages reads the recent conversations, keeps P2P chats other than the admin account, and
 * sums their unread counts. It then fills both admin entries, sorts the chats newest first and
 * posts all three counts on EventBus. The observer reruns this whole load on any conversation
 * change, and openSession clears a chat's count before opening it.
 */
package com.torsarex.xiaoErduo.message.mvp.presenter;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.message.AdminMessages;
import com.torsarex.xiaoErduo.message.eventbus_message.UnreadMessage;
import com.torsarex.xiaoErduo.message.mvp.view.MessageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Messages tab: reads the recent P2P conversations and the system account's lists from the IM
 * service, reloads whenever a conversation changes, and posts the unread counts as
 * UnreadMessage for the tab badge.
 */
public class MessagePresenter extends MvpPresenter<MessageView.View> implements MessageView.Presenter {

    /**
     * Ignores the changed contacts it receives and reloads everything, so the counts and order are
     * always recomputed from scratch.
     */
    private final Observer<List<RecentContact>> recentObserver = contacts -> loadMessages();

    public MessagePresenter(MessageView.View viewProxy) {
        super(viewProxy);
    }

    @Override
    public void observe(boolean register) {
        // The same observer instance is passed for both register and unregister, so the unregister
        // call matches the earlier registration.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, register);
    }

    @Override
    public void loadMessages() {
        List<RecentContact> contacts = new ArrayList<>();
        int p2pUnread = 0;
        // A blocking IM call made on the calling thread; a null result leaves the list empty with
        // a count of 0.
        List<RecentContact> all = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        if (all != null) {
            for (RecentContact contact : all) {
                // Team sessions and the admin account, in any letter case, are skipped; admin
                // messages appear only as the two entries above the list.
                if (contact.getSessionType() != SessionTypeEnum.P2P || AdminMessages.ADMIN.equalsIgnoreCase(contact.getContactId())) {
                    continue;
                }
                contacts.add(contact);
                p2pUnread += Util.getConversionUnReadCount(contact);
            }
        }
        // Newest conversation first.
        Collections.sort(contacts, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        // Both admin entries are filled before the chats are shown; each returns its unread count
        // for the badge event.
        int systemUnread = showAdmin(false);
        int orderUnread = showAdmin(true);
        v.showContacts(contacts);
        // Posted after every load, so the tab badge follows each reload, e.g. 3 chat, 1 notice and
        // 0 order unread.
        EventBus.getDefault().post(new UnreadMessage(p2pUnread, systemUnread, orderUnread));
    }

    private int showAdmin(boolean order) {
        // Each call queries the admin messages twice: once here and once more inside
        // AdminMessages.unread.
        List<IMMessage> messages = AdminMessages.query(order);
        int unread = AdminMessages.unread(order);
        // Index 0 is the newest message because the query returns newest first; an empty list
        // passes null.
        v.showAdminEntry(order, unread, messages.isEmpty() ? null : messages.get(0).getContent());
        return unread;
    }

    /**
     * Opens the chat with the user; its messages count as read from then on.
     */
    @Override
    public void openSession(String account) {
        // Cleared before the chat starts, so a reload caused by the change already shows the chat
        // at 0 unread.
        NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
        NimUIKit.startP2PSession(mContext, account);
    }
}
