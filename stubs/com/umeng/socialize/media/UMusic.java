/*
 * Stand-in for Umeng social share (no registry serves the Umeng SDK).
 */
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    private String author;

    public UMusic(String url) {
        super(url);
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
