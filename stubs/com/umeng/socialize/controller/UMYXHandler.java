/*
 * Stand-in for Umeng social share (no registry serves the Umeng SDK).
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMYXHandler {
    private final boolean circle;

    public UMYXHandler(Context context, String appId) {
        this(context, appId, false);
    }

    public UMYXHandler(Context context, String appId, boolean circle) {
        this.circle = circle;
    }

    public void enableLoadingDialog(boolean enable) {
    }

    public void setTargetUrl(String targetUrl) {
    }

    /** Adds YiXin, or the YiXin circle, to the share panel's platforms. */
    public void addToSocialSDK() {
        SocializeConfig.shared.platforms.add(circle ? SHARE_MEDIA.YIXIN_CIRCLE : SHARE_MEDIA.YIXIN);
    }
}
