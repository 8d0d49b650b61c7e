package com.alvito.baifude.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.alvito.common.config.ModuleLifecycleConfig;

/**
 * Base of the app's Application: installs MultiDex and runs the modules' own start-up work
 * (IModuleInit implementations, found by ModuleLifecycleConfig). The app's utilities and the
 * third-party SDKs are set up by the subclass, after this onCreate.
 */
public class BaseApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Also done by SophixStubApplication when Sophix hosts the app; a second install is a
        // no-op.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Main-thread module work first, then the deferred work on a worker thread.
        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
        ModuleLifecycleConfig.getInstance().initModuleLow(this);
    }
}
