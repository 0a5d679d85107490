/*
 * Stand-in for Umeng social share (no registry serves the Umeng SDK): holds the share content and
 * media; the share panel is only logged under the tag "Umeng", with what it would share and where.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.media.BaseMediaObject;

public class UMSocialService {
    private String shareContent;
    private BaseMediaObject shareMedia;

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareMedia(BaseMediaObject media) {
        shareMedia = media;
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.shared;
    }

    public void openShare(Activity activity, boolean forceLogin) {
        Log.i("Umeng", "openShare " + shareContent + " " + shareMedia + " " + SocializeConfig.shared.platforms);
    }
}
