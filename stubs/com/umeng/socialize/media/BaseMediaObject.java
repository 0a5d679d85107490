/*
 * Stand-in for Umeng social share (no registry serves the Umeng SDK): what a share carries.
 */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    final String url;
    String title;
    String targetUrl;
    BaseMediaObject media;

    BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setThumb(UMImage thumb) {
        media = thumb;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + url + ", " + title + ", " + targetUrl + ", " + media + "]";
    }
}
