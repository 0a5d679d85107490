/*
 * Stand-in for Umeng social share (no registry serves the Umeng SDK).
 */
package com.umeng.socialize.media;

public class YiXinShareContent extends BaseMediaObject {
    public YiXinShareContent() {
        super(null);
    }

    public void setShareMedia(UMImage image) {
        media = image;
    }
}
