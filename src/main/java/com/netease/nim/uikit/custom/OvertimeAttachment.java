/*
 * Attachment holding a single double stored under the key time, written by packData and read back
 * by parseData.
 */
package com.netease.nim.uikit.custom;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class OvertimeAttachment extends CustomAttachment {

    private double time;

    public OvertimeAttachment() {
        super(CustomAttachmentType.OVERTIME);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getDouble gives null for a missing key, and unboxing it throws. CustomAttachParser
        // catches this, so such a message parses to null.
        time = data.getDouble("time");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }
}
