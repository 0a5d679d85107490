/*
 * Stand-in for Umeng social share (no registry serves the Umeng SDK): the one configuration of the
 * share panel, holding the platforms it offers.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the share panel's platforms in one shared set. Unlike Umeng, registerListener only logs,
 * so no listener hears of a share, and WeChat app ids go unused.
 */
public class SocializeConfig {
    static final SocializeConfig shared = new SocializeConfig();

    final Set<SHARE_MEDIA> platforms = new LinkedHashSet<SHARE_MEDIA>(Arrays.asList(SHARE_MEDIA.EMAIL,
            SHARE_MEDIA.SMS, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT,
            SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN));

    public void removePlatform(SHARE_MEDIA... removed) {
        platforms.removeAll(Arrays.asList(removed));
    }

    public UMWXHandler supportWXPlatform(Context context, String appId, String targetUrl) {
        platforms.add(SHARE_MEDIA.WEIXIN);
        return new UMWXHandler();
    }

    public UMWXHandler supportWXCirclePlatform(Context context, String appId, String targetUrl) {
        platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        return new UMWXHandler();
    }

    public void registerListener(SocializeListeners.SnsPostListener listener) {
        Log.i("Umeng", "registerListener " + listener.getClass().getSimpleName());
    }
}
