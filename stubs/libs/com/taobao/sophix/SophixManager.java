// Stand-in for Sophix's SophixManager (hot-patch loader). There is no patch service here and no
// patch is ever loaded: initialize() reports CODE_NO_PATCH to the status listener, synchronously.
package com.taobao.sophix;

import android.app.Application;
import android.util.Log;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public final class SophixManager {
    public static final int MODE_NONE = 0;
    public static final int CODE_NO_PATCH = 6;
    private static final String TAG = "Sophix";
    private static final SophixManager INSTANCE = new SophixManager();

    private Application context;
    private String appVersion;
    private boolean enableDebug;
    private boolean enableFullLog;
    private PatchLoadStatusListener listener;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /**
     * The three secrets are ignored in this stub, unlike Sophix, which needs them to authenticate
     * the app with its patch service.
     */
    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
        return this;
    }

    public SophixManager setEnableFullLog() {
        this.enableFullLog = true;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void initialize() {
        if (enableFullLog) {
            Log.i(TAG, "initialize: app version " + appVersion + ", no patch service");
        }
        if (listener != null) {
            listener.onLoad(MODE_NONE, CODE_NO_PATCH, "no patch", 0);
        }
    }
}
