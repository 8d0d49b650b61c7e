package com.alvito.baifude.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.alvito.baifude.mod.global.event.FatEventKeys;
import com.alvito.common.config.ModuleLifecycleConfig;
import com.jeremyliao.liveeventbus.LiveEventBus;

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
        registerActivityLifecycleCallbacks(new ForegroundCallbacks());
    }

    /**
     * Counts the started screens; when the first one starts (the launch, or a return from the
     * background) the main screen is told, so it can refetch the company configuration.
     */
    private static final class ForegroundCallbacks implements ActivityLifecycleCallbacks {
        private int started;
        private boolean changingConfigurations;

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0 && !changingConfigurations) {
                LiveEventBus.get(FatEventKeys.event_action_app_switch_foreground, Boolean.class).post(true);
            }
            changingConfigurations = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            changingConfigurations = activity.isChangingConfigurations();
            started--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
