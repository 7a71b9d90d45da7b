/*
 * Joins the parts of an incoming SMS and passes the text to one registered listener.
 */
package com.torsarex.xiaoErduo.base.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * Hands the text of each received SMS to the listener, so a screen can fill in a sent code.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    public interface MessageListener {
        void onReceived(String message);
    }

    private MessageListener listener;

    public void setOnReceivedMessageListener(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener, or for any other broadcast action, the message is ignored.
        if (listener == null || !Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        StringBuilder body = new StringBuilder();
        // A long SMS arrives as several parts, which are appended in order; null parts are
        // skipped.
        for (SmsMessage message : messages) {
            if (message != null) {
                body.append(message.getMessageBody());
            }
        }
        // An empty body is not reported to the listener.
        if (body.length() > 0) {
            listener.onReceived(body.toString());
        }
    }
}
