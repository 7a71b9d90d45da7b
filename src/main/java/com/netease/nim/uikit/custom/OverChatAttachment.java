/*
 * Attachment with no payload: only its OVERCHAT type code is written out, and parsing reads
 * nothing.
 */
package com.netease.nim.uikit.custom;

import com.alibaba.fastjson.JSONObject;

public class OverChatAttachment extends CustomAttachment {

    public OverChatAttachment() {
        super(CustomAttachmentType.OVERCHAT);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        return data;
    }
}
