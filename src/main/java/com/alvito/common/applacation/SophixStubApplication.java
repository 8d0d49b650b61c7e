/*
 * Application entry that installs MultiDex and starts the Sophix hot-patch manager while the base
 * context is being attached. The SophixEntry annotation on the nested stub class binds
 * AppApplication as the real application for Sophix. initSophix reads the installed versionName,
 * sets it on the manager with the other settings, and registers a status callback that only logs
 * patch outcomes.
 */
package com.alvito.common.applacation;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alvito.baifude.app.AppApplication;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    @Override
    protected void attachBaseContext(Context base) {
        // The base context has to be attached first, because getAppVersionName calls
        // getPackageManager on this application.
        super.attachBaseContext(base);
        // Runs before initSophix so that classes in secondary dex files can be loaded during patch
        // setup.
        MultiDex.install(this);
        initSophix();
    }

    private void initSophix() {
        String appVersion = getAppVersionName(this);
        final SophixManager instance = SophixManager.getInstance();
        // The settings are chained on the singleton, and initialize() is called only after all of
        // them are set.
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_IDSECRET", "YOUR_APPSECRET", "YOUR_RSASECRET")
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    // 1: patch loaded, 12: patch preloaded and takes effect after restart
                    if (code == 1) {
                        Log.i(TAG, "sophix load patch success!");
                    } else if (code == 12) {
                        Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                    }
                }).initialize();
    }

    /**
     * get App versionName
     */
    private String getAppVersionName(Context context) {
        // This value is returned only if the package lookup throws.
        String versionName = "dffl";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * 使用@SophixEntry绑定到我们自己的Application
     */
    @SophixEntry(AppApplication.class)
    static class RealApplicationStub {

    }
}
