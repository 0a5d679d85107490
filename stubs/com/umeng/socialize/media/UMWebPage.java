/*
 * Stand-in for Umeng social share (no registry serves the Umeng SDK).
 */
package com.umeng.socialize.media;

public class UMWebPage extends BaseMediaObject {
    private String description;

    public UMWebPage(String url) {
        super(url);
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
