// Stand-in for GrowingIO's LogUtil: info messages go to android.util.Log.
package com.growingio.android.sdk.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
