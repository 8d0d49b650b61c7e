/*
 * Exposes four developer switches, each kept in a nullable Boolean cache in front of its own MMKV
 * store key. A getter reads the store only on its first call, while the cache is still null, and
 * keeps the result. A setter updates the cache and writes the store together, so later getters
 * never read the store again. A value that other code writes to these keys after the first read is
 * therefore not seen until the process restarts.
 */
package com.alvito.baifude.mod.global.environment

import com.renronor.ane.lib.localstore.LocalStore
import com.renronor.ane.lib.localstore.StoreTypes

/**
 * 开发控制开关（持久化并缓存）
 */
object DevelopControlProvider {
    // net流量 灰度测试控制开关
    private var netGrayOpened: Boolean? = null
    // 302重定向控制开关
    private var redirect302ControlOpened: Boolean? = null
    // web-console 控制台 显示开关
    private var webConsoleOpened: Boolean? = null
    // web 错误信息 控制台 显示开关
    private var webErrorOpened: Boolean? = null

    fun isWebConsoleControlOpened(): Boolean {
        if (webConsoleOpened == null) {
            // A null result from the store is treated as off.
            webConsoleOpened = LocalStore.get(StoreTypes.MMKV).getBoolean("local_store_h5_show_console") ?: false
        }
        // The cast cannot fail here, because the branch above assigns a non-null value whenever
        // the cache was null.
        return webConsoleOpened as Boolean
    }

    /**
     * The cache is set before the store is written, so getters in this process see the new value
     * at once.
     */
    fun setWebConsoleControl(open: Boolean) {
        webConsoleOpened = open
        LocalStore.get(StoreTypes.MMKV).saveBoolean("local_store_h5_show_console", open)
    }

    fun isWebErrorControlOpened(): Boolean {
        if (webErrorOpened == null) {
            webErrorOpened = LocalStore.get(StoreTypes.MMKV).getBoolean("local_store_h5_show_error") ?: false
        }
        return webErrorOpened as Boolean
    }

    fun setWebErrorControl(open: Boolean) {
        webErrorOpened = open
        LocalStore.get(StoreTypes.MMKV).saveBoolean("local_store_h5_show_error", open)
    }

    fun isNetGrayControlOpened(): Boolean {
        if (netGrayOpened == null) {
            netGrayOpened = LocalStore.get(StoreTypes.MMKV).getBoolean("local_store_gray_net_control") ?: false
        }
        return netGrayOpened as Boolean
    }

    fun setNetGrayControl(open: Boolean) {
        netGrayOpened = open
        LocalStore.get(StoreTypes.MMKV).saveBoolean("local_store_gray_net_control", open)
    }

    fun is302RedirectControlOpened(): Boolean {
        if (redirect302ControlOpened == null) {
            redirect302ControlOpened = LocalStore.get(StoreTypes.MMKV).getBoolean("local_store_302_redirect_control") ?: false
        }
        return redirect302ControlOpened as Boolean
    }

    fun set302RedirectControl(open: Boolean) {
        redirect302ControlOpened = open
        LocalStore.get(StoreTypes.MMKV).saveBoolean("local_store_302_redirect_control", open)
    }

}
