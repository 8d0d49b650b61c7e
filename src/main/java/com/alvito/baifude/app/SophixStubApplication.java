/*
 * Starts the hot-patch framework as the process's stub application and hands the real work to
 * AppApplication through the SophixEntry annotation. In attachBaseContext, multidex is installed
 * before patching starts. The patch status callback logs each result code. When a patch is
 * preloaded, it records the patch version in the private "config" preferences.
 */
package com.alvito.baifude.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alvito.baifude.BuildConfig;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

public class SophixStubApplication extends SophixApplication {

    private final String TAG = "SophixStubApplication";

    @SophixEntry(AppApplication.class)
    static class RealApplicationStub {

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex must be installed before the patch manager is set up, because the manager may
        // load classes from secondary dex files.
        MultiDex.install(this);
        initSophix();
    }


    private void initSophix() {
        SophixManager
                .getInstance()
                .setContext(this)
                .setAppVersion(getAppVersionName())
                .setSecretMetaData("YOUR_SOPHIX_APP_ID",
                        "YOUR_SOPHIX_APP_SECRET",
                        "YOUR_SOPHIX_RSA_PRIVATE_KEY")
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    if (code == 1) {
                        // 补丁加载成功
                        Log.i(TAG, "sophix load patch success!");
                    } else if (code == 12) {
                        // 新补丁需要重启才能生效，这里只记录结果
                        Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        try {
                            SharedPreferences perferences = getSharedPreferences("config", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = perferences.edit();
                            // A stored value of 0 means no version has been recorded yet. With
                            // stored 3 and new 5, key "3" is removed, handlePatchVersion becomes 5
                            // and key "5" is set to true. A repeat of 5 writes nothing.
                            int version = perferences.getInt("handlePatchVersion", 0);
                            if (version != handlePatchVersion) {
                                // 去掉之前version的值，节省空间
                                if (version != 0)
                                    edit.remove("" + version);
                                edit.putInt("handlePatchVersion", handlePatchVersion);
                                edit.putBoolean("" + handlePatchVersion, true);
                                edit.apply();
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        Log.i(TAG, "code=" + code);
                    }
                })
                .initialize();
    }

    private String getAppVersionName() {
        return BuildConfig.VERSION_NAME;
    }

}
