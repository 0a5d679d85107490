/*
 * Share-post callback for MainActivity from the Umeng social SDK. onStart and onComplete have
 * empty bodies, so the platform, status code and entity passed on completion are not used.
 */
package com.tellefen.batteryrepairpro.business.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener {
    final MainActivity activity;

    ShareResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int stCode, SocializeEntity entity) {
    }
}
