package com.torsarex.xiaoErduo.chatroom.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.chatroom.beans.BannerBean;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens what a banner in the room points at.
 */
public class GlobalUtils {
    /**
     * The banner's page opens in the room's web overlay (position 3), keeping the transfer mode
     * the banner carries. A banner without a url does nothing.
     */
    public static void bannerJump(Context context, BannerBean banner) {
        if (banner == null || TextUtils.isEmpty(banner.getUrl())) return;
        EventBus.getDefault().post(new ShowFragmentEvent(3, banner.getUrl(), banner.getTitle(), banner.getTransMode()));
    }
}
