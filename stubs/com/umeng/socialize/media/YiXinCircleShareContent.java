/*
 * Stand-in for Umeng social share (no registry serves the Umeng SDK).
 */
package com.umeng.socialize.media;

public class YiXinCircleShareContent extends YiXinShareContent {
}
