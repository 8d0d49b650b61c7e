package com.alvito.common;

import android.app.Application;

/**
 * A module's own start-up work. ModuleLifecycleConfig finds the implementations with
 * java.util.ServiceLoader and calls onInitAhead on the main thread and onInitLow on a worker
 * thread.
 */
public interface IModuleInit {

    /**
     * Work that has to be done before the first screen, on the main thread.
     */
    boolean onInitAhead(Application application);

    /**
     * Work that can wait, on a worker thread.
     */
    boolean onInitLow(Application application);
}
