/*
 * GIF attachment carrying a URL and a numeric id. Both are read and written under the keys GIF_URL
 * and GIF_ID, which must match in parseData and packData for a round trip to keep the values.
 */
package com.netease.nim.uikit.custom;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class GifAttachment extends CustomAttachment {

    private String gifUrl;
    private int gifId;

    public GifAttachment() {
        super(CustomAttachmentType.GIF);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key leaves gifUrl null and gifId 0, because getIntValue falls back to 0.
        gifUrl = data.getString("GIF_URL");
        gifId = data.getIntValue("GIF_ID");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("GIF_URL", gifUrl);
            data.put("GIF_ID", gifId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public int getGifId() {
        return gifId;
    }

    public void setGifId(int giftId) {
        this.gifId = giftId;
    }
}
