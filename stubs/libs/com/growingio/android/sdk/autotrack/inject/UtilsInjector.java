// Stand-in for GrowingIO autotrack's UtilsInjector.log (a marker call the build plugin leaves in
// generated lambdas); it writes the marker to android.util.Log at debug level.
package com.growingio.android.sdk.autotrack.inject;

import android.util.Log;

public final class UtilsInjector {
    private UtilsInjector() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
