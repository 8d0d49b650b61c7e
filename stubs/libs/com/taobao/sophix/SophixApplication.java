// Stand-in for Sophix's SophixApplication: the Application named in the manifest that hands over to
// the app's real Application, named by @SophixEntry on one of its nested classes. In onCreate it
// creates the real Application, attaches it to this application's base context (through
// ContextWrapper.attachBaseContext, so the real class's override runs), makes it share this
// application's callback registries (activity-lifecycle and component callbacks the real
// application registers are then dispatched, since the system dispatches through the manifest's
// Application), and calls its onCreate. Configuration and memory callbacks are passed on to it.
// Activities still see this object as getApplication(); getEntryApplication() returns the real one.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SophixApplication extends Application {
    private static final String[] SHARED_FIELDS = {
            "mActivityLifecycleCallbacks", "mComponentCallbacks", "mCallbacksController",
            "mAssistCallbacks", "mLoadedApk"};
    private static volatile Application entryApplication;
    private Application realApplication;

    /** The real Application created from @SophixEntry (null before onCreate or without an entry). */
    public static Application getEntryApplication() {
        return entryApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application real = createEntryApplication();
        if (real != null) {
            realApplication = real;
            entryApplication = real;
            real.onCreate();
        }
    }

    private Application createEntryApplication() {
        Class<? extends Application> entryClass = null;
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry entry = nested.getAnnotation(SophixEntry.class);
            if (entry != null) {
                entryClass = entry.value();
                break;
            }
        }
        if (entryClass == null) {
            return null;
        }
        try {
            Application real = entryClass.getDeclaredConstructor().newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(real, getBaseContext());
            for (String name : SHARED_FIELDS) {
                try {
                    Field field = Application.class.getDeclaredField(name);
                    field.setAccessible(true);
                    field.set(real, field.get(this));
                } catch (NoSuchFieldException ignored) {
                    // Not present on this platform version.
                }
            }
            return real;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + entryClass.getName(), e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (realApplication != null) {
            realApplication.onConfigurationChanged(newConfig);
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        if (realApplication != null) {
            realApplication.onLowMemory();
        } else {
            super.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (realApplication != null) {
            realApplication.onTrimMemory(level);
        } else {
            super.onTrimMemory(level);
        }
    }
}
