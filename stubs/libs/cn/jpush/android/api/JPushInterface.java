// Stand-in for JPush's JPushInterface. There is no push service here: init/setDebugMode keep their
// flags, the registration id is made on this device once and kept in SharedPreferences, the badge
// number and opened-notification reports are kept in memory. Messages reach the app only when a
// caller (a test) calls the app's receiver itself.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static volatile boolean debugMode;
    private static volatile boolean initialized;
    private static volatile int badgeNumber;
    private static final List<String> openedMessageIds = new ArrayList<>();

    private JPushInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void init(Context context) {
        getRegistrationID(context);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** A stable id for this installation: made once (32 hex digits), then read back. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs =
                context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    public static int getBadgeNumber() {
        return badgeNumber;
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSdk) {
        synchronized (openedMessageIds) {
            openedMessageIds.add(msgId);
        }
    }

    /** Message ids reported as opened, oldest first. */
    public static List<String> getOpenedMessageIds() {
        synchronized (openedMessageIds) {
            return Collections.unmodifiableList(new ArrayList<>(openedMessageIds));
        }
    }
}
