/*
 * On click, wraps a newly built GifAttachment in a custom message for the current session and
 * sends it through BaseAction. The attachment's URL is also passed as the message content.
 */
package com.netease.nim.uikit.custom;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class GifAction extends BaseAction {
    public GifAction(int titleId, int iconResId) {
        super(titleId, iconResId);
    }

    @Override
    public void onClick() {
        GifAttachment gifAttachment = new GifAttachment();
        IMMessage imMessage = MessageBuilder.createCustomMessage(getAccount(), getSessionType(),gifAttachment.getGifUrl(), gifAttachment);
        sendMessage(imMessage);
    }
}
