/*
 * Declares downloads of a gift resource or an HTML page, each given an Application and returning a
 * String.
 */
package com.torsarex.xiaoErduo.chatroom;

import android.app.Application;

import com.torsarex.xiaoErduo.chatroom.beans.GiftCheckBean;

public interface IGiftFile {
    public String down(GiftCheckBean.GiftBean bean, Application mContext);
    public String downHtml(String url,Application mContext);
}
