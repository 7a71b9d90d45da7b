/*
 * Base for custom attachments. It holds the fixed type code and leaves the payload to subclass
 * hooks. toJson adds the type to the output of packData through CustomAttachParser, and fromJson
 * passes only a non-null object to parseData.
 */
package com.netease.nim.uikit.custom;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {

    private int type;

    public CustomAttachment(int type){
        this.type = type;
    }

    public void fromJson(JSONObject data){
        if(data != null){
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();

    public int getType(){
        return type;
    }
}
