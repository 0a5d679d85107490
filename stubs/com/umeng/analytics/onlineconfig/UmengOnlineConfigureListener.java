/*
 * Stand-in for Umeng's online-parameter callback (no registry serves the Umeng SDK).
 */
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
