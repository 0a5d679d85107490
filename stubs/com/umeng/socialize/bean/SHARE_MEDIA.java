/*
 * Stand-in for Umeng social share (no registry serves the Umeng SDK).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    EMAIL, SMS, QZONE, QQ, SINA, TENCENT, RENREN, DOUBAN, WEIXIN, WEIXIN_CIRCLE, YIXIN, YIXIN_CIRCLE
}
