/*
 * Robolectric test of MainActivity's share and feedback buttons, read back from what the social
 * SDK logs under the tag "Umeng". Setup must register a share-result listener. The share button
 * must open a share of the fixed content to four targets, and the feedback button must start the
 * feedback screen.
 */
package com.tellefen.batteryrepairpro.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellefen.batteryrepairpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Message of the newest Umeng log entry; it throws if nothing has been logged under that tag.
     */
    private static String lastUmengLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Umeng");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void shareAndFeedbackButtons() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShadowLog.getLogsForTag("Umeng").stream().anyMatch(l -> l.msg.equals("registerListener ShareResultListener")));

        activity.findViewById(R.id.ym_share).performClick();
        String share = lastUmengLog();
        assertTrue(share, share.startsWith("openShare 友盟社会化组件分享到易信, YiXinCircleShareContent[null, 易信的title , http://www.umeng.com, UMImage[com.tellefen.batteryrepairpro:drawable/device"));
        assertTrue(share, share.endsWith(" [WEIXIN, WEIXIN_CIRCLE, YIXIN, YIXIN_CIRCLE]"));

        activity.findViewById(R.id.ym_fb).performClick();
        assertEquals("startFeedbackActivity", lastUmengLog());
    }
}
