/*
 * Keeps one LoginInfo cached in memory and mirrors its token, short domain and access domain into
 * MMKV under keys from GlobalStoreKeys. When the cache is empty, get() builds a LoginInfo from
 * MMKV and caches it, so storage is read at most once until clearMemoryAndLocal sets the cache
 * back to null. Every method is synchronized on the object, so cache updates and storage writes
 * from different threads are not interleaved.
 */
package com.alvito.baifude.mod.global.logininfo

import android.text.TextUtils
import com.renronor.ane.lib.localstore.LocalStore
import com.renronor.ane.lib.localstore.StoreTypes
import com.alvito.baifude.mod.global.storekeys.GlobalStoreKeys
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 登录信息本地化数据提供者
 */
object LoginInfoStoreProvider {

    //存在就刷新 获取 false
    private var clearTokenTag: AtomicBoolean = AtomicBoolean(false)

    private var loginInfo: LoginInfo? = null

    @Synchronized
    fun saveMemory(info: LoginInfo) {
        loginInfo = info
    }

    @Synchronized
    fun saveMemoryAndLocal(info: LoginInfo) {
        saveMemory(info)
        saveLocal(info)
    }

    @Synchronized
    fun saveLocal(info: LoginInfo) {
        // Null or empty fields are skipped rather than written, so a save never erases a stored
        // value; only clearMemoryAndLocal removes them.
        if (!TextUtils.isEmpty(info.token)) {
            LocalStore.get(StoreTypes.MMKV).saveString(GlobalStoreKeys.local_store_token_info_key, info.token!!)
        }
        if (!TextUtils.isEmpty(info.shortDomain)) {
            LocalStore.get(StoreTypes.MMKV).saveString(GlobalStoreKeys.local_store_short_domain_key, info.shortDomain!!)
        }
        if (!TextUtils.isEmpty(info.accessDomainInfo)) {
            LocalStore.get(StoreTypes.MMKV).saveString(GlobalStoreKeys.local_store_access_domain_key, info.accessDomainInfo!!)
        }
    }

    @Synchronized
    fun makeMemoryToLocal() {
        val info = loginInfo ?: return
        saveLocal(info)
    }

    @Synchronized
    fun get(): LoginInfo {
        // Returns the cached instance itself, so changing its fields alters the cache without
        // touching MMKV.
        loginInfo?.apply { return this }
        return LoginInfo().apply {
            // If a read throws, the remaining fields keep their empty defaults and the partly
            // filled object is still cached.
            try {
                token = LocalStore.get(StoreTypes.MMKV)
                    .getString(GlobalStoreKeys.local_store_token_info_key)
                shortDomain = LocalStore.get(StoreTypes.MMKV)
                    .getString(GlobalStoreKeys.local_store_short_domain_key)
                accessDomainInfo = LocalStore.get(StoreTypes.MMKV)
                    .getString(GlobalStoreKeys.local_store_access_domain_key)
            } catch (e: Exception) {
            }
        }.apply { loginInfo = this }
    }

    @Synchronized
    fun clearMemoryAndLocal() {
        loginInfo = null
        LocalStore.get(StoreTypes.MMKV).remove(GlobalStoreKeys.local_store_token_info_key)
        LocalStore.get(StoreTypes.MMKV).remove(GlobalStoreKeys.local_store_short_domain_key)
        LocalStore.get(StoreTypes.MMKV).remove(GlobalStoreKeys.local_store_access_domain_key)
    }

    @Synchronized
    fun getOrSetClearTokenTag(set: Boolean, value: Boolean): Boolean {
        if (set) {
            clearTokenTag.set(value)
        }
        return clearTokenTag.get()
    }

}
