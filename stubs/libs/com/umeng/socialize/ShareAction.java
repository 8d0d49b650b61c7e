// Stand-in for Umeng Share's ShareAction. No target app (WeChat, DingTalk, LINE) is installed here,
// so nothing is shared: share() reports onStart and then, on the next main-looper turn, onCancel
// (not shared). A test may set the outcome the next shares report ("result", "error", "cancel")
// with setOutcomeForTest; null resets to not shared. The last shared media is kept for tests.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static volatile String testOutcome;
    private static volatile UMWeb lastShared;
    private static volatile SHARE_MEDIA lastPlatform;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: "result", "error" or "cancel" for the next shares; null resets to not shared. */
    public static void setOutcomeForTest(String outcome) {
        testOutcome = outcome;
    }

    /** The web page of the last share() call, or null. */
    public static UMWeb getLastSharedForTest() {
        return lastShared;
    }

    /** The platform of the last share() call, or null. */
    public static SHARE_MEDIA getLastPlatformForTest() {
        return lastPlatform;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        lastShared = web;
        lastPlatform = platform;
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        final String outcome = testOutcome;
        if (l == null) {
            return;
        }
        l.onStart(p);
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("result".equals(outcome)) {
                l.onResult(p);
            } else if ("error".equals(outcome)) {
                l.onError(p, new IllegalStateException("share failed"));
            } else {
                l.onCancel(p);
            }
        });
    }
}
