/*
 * Stand-in for Umeng social share (no registry serves the Umeng SDK).
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    public UMImage(Context context, int resId) {
        super(context.getResources().getResourceName(resId));
    }

    public UMImage(Context context, String url) {
        super(url);
    }
}
