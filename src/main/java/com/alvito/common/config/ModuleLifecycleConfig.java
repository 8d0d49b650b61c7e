/*
 * Runs the module startup hooks that java.util.ServiceLoader finds for every registered
 * IModuleInit provider. onInitAhead runs on the caller's thread before the call returns, and
 * onInitLow runs on a new background thread. Each method builds its own loader, so the two phases
 * run on separate provider instances. The caller chooses their order.
 */
package com.alvito.common.config;

import android.app.Application;

import com.alvito.common.IModuleInit;

import java.util.ServiceLoader;

/*****
 * [模块生命周期]
 */
public class ModuleLifecycleConfig {
    private ModuleLifecycleConfig() {
        // While the holder class is being initialised, getInstance() still returns null, so only a
        // second construction, such as one made by reflection, throws.
        if (getInstance() != null) {
            throw new RuntimeException();
        }
    }

    private static class SingleHolder {
        private static ModuleLifecycleConfig instance = new ModuleLifecycleConfig();
    }

    public static ModuleLifecycleConfig getInstance() {
        return SingleHolder.instance;
    }

    /******
     * 运行在 主线程中
     */
    public void initModuleAhead(Application application) {
        ServiceLoader<IModuleInit> load = ServiceLoader.load(IModuleInit.class);
        for (IModuleInit moduleInit : load) {
            moduleInit.onInitAhead(application);
        }
    }

    /********
     * 运行在 子线程中
     * 延时操作 放这里面
     */
    public void initModuleLow(Application application) {
        // Each call starts a new unpooled thread, and the hooks run there with no synchronisation
        // against the calling thread.
        new Thread(() -> {
            ServiceLoader<IModuleInit> load = ServiceLoader.load(IModuleInit.class);
            for (IModuleInit moduleInit : load) {
                moduleInit.onInitLow(application);
            }
        }).start();
    }
}
