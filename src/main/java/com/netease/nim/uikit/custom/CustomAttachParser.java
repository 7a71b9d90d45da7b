/*
 * Turns a custom message's JSON into the matching CustomAttachment subclass, chosen by its integer
 * type field. parse reads the type, picks GIF, OVERCHAT or OVERTIME, and lets the subclass read
 * its own fields. packData does the reverse and is what CustomAttachment.toJson relies on.
 */
package com.netease.nim.uikit.custom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;

        try {
            JSONObject object = JSON.parseObject(json);
            // A missing type gives null, and unboxing it throws. The catch below then makes parse
            // return null, as it also does for malformed JSON or a failing fromJson.
            int type = object.getInteger(KEY_TYPE);

            switch (type){
                case CustomAttachmentType.GIF:
                    attachment = new GifAttachment();
                    break;
                case CustomAttachmentType.OVERCHAT:
                    attachment = new OverChatAttachment();
                    break;
                case CustomAttachmentType.OVERTIME:
                    attachment = new OvertimeAttachment();
                    break;
                // Unknown type codes leave attachment null, so the caller gets null.
                default:
                    break;
            }

            if(attachment != null){
                attachment.fromJson(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return attachment;
    }


    public static String packData(int type, JSONObject data) {
        // Writes into the caller's object and overwrites any field already named type.
        data.put(KEY_TYPE, type);
        return data.toJSONString();
    }
}
